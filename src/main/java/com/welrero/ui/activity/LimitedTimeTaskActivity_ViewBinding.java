/*
 * Fills ten view fields of the activity from its layout and sets no listeners, so any click
 * handling, fail_btn's included, is the activity's own. Typed lookups cast to the named class and
 * throw if the view is another type; header, loadingView, net_err_lay and fail_btn are fetched as
 * plain views. unbind nulls the same ten fields, so the activity holds no views once it is torn
 * down.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

/**
 * Binds LimitedTimeTaskActivity's views by id; unbind clears them.
 */
public class LimitedTimeTaskActivity_ViewBinding implements Unbinder {
  private LimitedTimeTaskActivity target;

  public LimitedTimeTaskActivity_ViewBinding(LimitedTimeTaskActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Here the field is a plain RecyclerView, unlike the bindings that use EmptyRecyclerView for
    // the same id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.linear_rule = Utils.findRequiredViewAsType(source, R.id.linear_rule, "field 'linear_rule'", LinearLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
  }

  @Override
  public void unbind() {
    LimitedTimeTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means a second unbind throws at the check above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tv_button = null;
    target.linear_rule = null;
    target.iv_top = null;
    target.header = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.fail_btn = null;
  }
}
