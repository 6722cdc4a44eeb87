/*
 * Binds a FastMoneyFragment to its layout. The constructor finds each required view by id, stores
 * it in the fragment, and puts a debounced click listener on fail_btn that forwards to the
 * fragment's onClick. unbind clears the fragment's fields, then removes that listener, and throws
 * if called a second time.
 */
package com.welrero.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class FastMoneyFragment_ViewBinding implements Unbinder {
    private FastMoneyFragment fragment;

    /**
     * fail_btn has no fragment field, so this is the only reference unbind can use to remove its
     * listener.
     */
    private View viewFailBtn;

    public FastMoneyFragment_ViewBinding(final FastMoneyFragment fragment, View source) {
        this.fragment = fragment;

        // Each lookup throws, naming the quoted field, if the layout lacks the id;
        // findRequiredViewAsType also throws if the view is of the wrong type.
        fragment.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        fragment.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        fragment.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
        viewFailBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FastMoneyFragment fragment = this.fragment;
        // A second unbind fails fast, because the first call set fragment to null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.loadingView = null;
        fragment.net_err_lay = null;
        fragment.smartRefreshLayout = null;
        fragment.header = null;
        fragment.toolbar = null;
        // Nulling these lets the view tree be collected; the fragment's null checks in its load
        // callbacks rely on this.
        fragment.tabLayout = null;
        fragment.rvTask = null;

        viewFailBtn.setOnClickListener(null);
        viewFailBtn = null;
    }
}
