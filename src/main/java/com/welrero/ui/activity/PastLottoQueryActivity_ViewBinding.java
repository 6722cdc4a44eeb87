/*
 * Binds PastLottoQueryActivity's annotated view fields to the views inside source, routes taps on
 * tv_more to its onClick, and undoes all of this in unbind. Each lookup is a required one, so a
 * layout missing any of these ids fails while the binding is built, and the description strings
 * name the field in that failure.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

public class PastLottoQueryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private PastLottoQueryActivity activity;
    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View moreView;

    public PastLottoQueryActivity_ViewBinding(PastLottoQueryActivity target, View source) {
        this.activity = target;
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
        target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        this.moreView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a burst of
        // taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    /**
     * Calling it a second time throws; the tv_more listener is removed so the view no longer holds
     * a reference to the activity.
     */
    public void unbind() {
        PastLottoQueryActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.loadingView = null;
        target.net_err_lay = null;
        target.success_lay = null;
        target.header = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.empty_view = null;
        target.tv_more = null;
        target.tabLayout = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
    }
}
