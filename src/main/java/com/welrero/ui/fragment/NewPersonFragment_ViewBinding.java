/*
 * Connects NewPersonFragment to its inflated layout. The constructor looks up eleven views by id
 * in the source view and stores them in the fragment's fields. It also attaches debouncing click
 * listeners to five more views, and every one of them forwards to target.onViewClicked. It keeps
 * its own references to those five clickable views so that unbind can detach their listeners.
 * unbind is meant to run once, after construction: it nulls the fragment fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class NewPersonFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; unbind sets it to null, and a null here is how a
     * repeated unbind is detected.
     */
    private NewPersonFragment target;

    /**
     * The clickable views are held here rather than on the fragment, so unbind can still reach
     * them to remove their listeners after the fragment's fields are cleared.
     */
    private View failBtnView;

    private View withdrawView;

    private View inviteView;

    private View refreshView;

    private View coinWithdrawView;

    public NewPersonFragment_ViewBinding(final NewPersonFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, so a layout missing this view
        // fails at bind time; the quoted string names the member in that error.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
        // The AsType variant also casts the found view to the given class before it is assigned.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
        target.rvRecommendTask = Utils.findRequiredViewAsType(source, R.id.rvRecommendTask, "field 'rvRecommendTask'", RecyclerView.class);
        target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", FrameLayout.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onViewClicked'");
        failBtnView = view;
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // the id of the clicked view; the debouncing base class filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWithdraw, "method 'onViewClicked'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInvite, "method 'onViewClicked'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRefresh, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCoinWithdraw, "method 'onViewClicked'");
        coinWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the fragment's fields are still
        // reachable.
        NewPersonFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this before the fragment fields makes any later unbind call throw instead of
        // running twice.
        this.target = null;

        target.loadingView = null;
        target.net_err_lay = null;
        target.smartRefreshLayout = null;
        target.rvRoute = null;
        target.rvRecommendTask = null;
        target.banner_layout = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserId = null;
        target.tvAmount = null;
        target.tvCoin = null;

        // Removing each listener drops the anonymous classes that capture target, so the views no
        // longer hold a reference to the fragment.
        failBtnView.setOnClickListener(null);
        failBtnView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        coinWithdrawView.setOnClickListener(null);
        coinWithdrawView = null;
    }
}
