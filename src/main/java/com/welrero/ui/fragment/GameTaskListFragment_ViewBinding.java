/*
 * Binds GameTaskListFragment's view fields to views looked up by id in the fragment's root view,
 * and routes clicks on the fail button to the fragment's onClick. The constructor does every
 * lookup at once and fails if a required view is absent. unbind reverses the binding by nulling
 * each field and removing the click listener. A binding can be unbound only once, because a second
 * call throws.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

public class GameTaskListFragment_ViewBinding implements Unbinder {
    private GameTaskListFragment fragment;
    /**
     * Keeps the button separately so unbind can still remove its listener after the fragment's
     * fail_btn field has been nulled.
     */
    private View failButtonView;

    public GameTaskListFragment_ViewBinding(GameTaskListFragment fragment, View root) {
        this.fragment = fragment;
        fragment.loadingView = Utils.findRequiredView(root, R.id.loadingView, "field 'loadingView'");
        fragment.net_err_lay = Utils.findRequiredViewAsType(root, R.id.net_err_lay, "field 'net_err_lay'", RelativeLayout.class);
        // The description names both the field and the click method, so an error about this
        // missing view reports both uses.
        View button = Utils.findRequiredView(root, R.id.fail_btn, "field 'fail_btn' and method 'onClick'");
        fragment.fail_btn = Utils.castView(button, R.id.fail_btn, "field 'fail_btn'", Button.class);
        this.failButtonView = button;
        // Butterknife's debouncing listener ignores rapid repeat clicks, so a fast double tap
        // reaches the fragment's onClick once.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.ivTop = Utils.findRequiredViewAsType(root, R.id.ivTop, "field 'ivTop'", ImageView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(root, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(root, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.recycleViewMenu = Utils.findRequiredViewAsType(root, R.id.recycleViewMenu, "field 'recycleViewMenu'", RecyclerView.class);
        fragment.empty_view = Utils.findRequiredView(root, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        GameTaskListFragment target = this.fragment;
        // A null target means unbind already ran for this binding, so a repeat call is rejected
        // instead of nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        target.loadingView = null;
        target.net_err_lay = null;
        target.fail_btn = null;
        target.ivTop = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.recycleViewMenu = null;
        target.empty_view = null;
        // The listener is cleared only after the fields are nulled, so the detached button no
        // longer calls into the fragment.
        this.failButtonView.setOnClickListener(null);
        this.failButtonView = null;
    }
}
