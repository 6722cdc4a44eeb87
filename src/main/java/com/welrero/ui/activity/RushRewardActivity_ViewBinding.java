/*
 * Fills seven view fields of the rush reward activity, with the list as an EmptyRecyclerView and
 * empty_view fetched as a plain view beside it. No listeners are set, so fail_btn is left to the
 * activity. Every lookup throws on a missing id or wrong type, and unbind nulls all seven fields
 * once.
 */
package com.welrero.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.EmptyRecyclerView;

/**
 * Binds RushRewardActivity's views by id; unbind clears them.
 */
public class RushRewardActivity_ViewBinding implements Unbinder {
  private RushRewardActivity target;

  public RushRewardActivity_ViewBinding(RushRewardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The cast to EmptyRecyclerView fails if the layout declares a plain RecyclerView under this
    // id.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", EmptyRecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    RushRewardActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recycleView = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.fail_btn = null;
    target.empty_view = null;
  }
}
