/*
 * Binds the views of a GameLastRankActivity layout to its annotated fields and routes clicks on
 * tv_more, iv_rank and fail_btn to the activity's onClick. The constructor must run before the
 * activity uses those fields. unbind reverses it by nulling each field and detaching the three
 * listeners. The clickable views are kept in fields so that unbind can reach them.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Holds the target and the three clickable views between binding and unbind; target becomes null
 * once bindings are cleared.
 */
public class GameLastRankActivity_ViewBinding implements Unbinder {
    private GameLastRankActivity target;
    private View moreView;
    private View rankView;
    private View failView;

    /**
     * Each lookup uses ButterKnife's required-view helpers, which throw if the id is absent from
     * source or the view has the wrong type; the quoted string names the field or method in that
     * error.
     */
    public GameLastRankActivity_ViewBinding(GameLastRankActivity target, View source) {
        this.target = target;
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
        target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        // tv_more is both a field and a click target, so it is found once, cast to TextView for
        // the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        this.moreView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_my_rank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tv_my_rank'", TextView.class);
        target.tv_my_above = Utils.findRequiredViewAsType(source, R.id.tv_my_above, "field 'tv_my_above'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tvLastRank = Utils.findRequiredViewAsType(source, R.id.tvLastRank, "field 'tvLastRank'", TextView.class);
        // iv_rank and fail_btn have no fields in the activity; only their click listeners are set.
        View view2 = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClick'");
        this.rankView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
        this.failView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * target is nulled first, so a second call finds null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        GameLastRankActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.loadingView = null;
            target.net_err_lay = null;
            target.success_lay = null;
            target.header = null;
            target.toolbar = null;
            target.recyclerView = null;
            target.smartRefreshLayout = null;
            target.iv = null;
            target.empty_view = null;
            target.tv_more = null;
            target.tv_my_rank = null;
            target.tv_my_above = null;
            target.tv_date = null;
            target.tvLastRank = null;
            // The listeners are removed so the views no longer hold a reference to the activity
            // after unbinding.
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.rankView.setOnClickListener(null);
            this.rankView = null;
            this.failView.setOnClickListener(null);
            this.failView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
