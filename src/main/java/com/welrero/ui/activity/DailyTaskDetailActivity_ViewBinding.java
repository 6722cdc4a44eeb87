/*
 * Binds eleven views of DailyTaskDetailActivity's layout into its fields by id, with no click
 * handlers. unbind sets those same fields back to null and throws if it has already run. Any
 * missing id, or a view of the wrong type for a typed field, makes the constructor throw
 * IllegalStateException.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds DailyTaskDetailActivity's views by id; unbind clears them.
 */
public class DailyTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as cleared.
   */
  private DailyTaskDetailActivity target;

  public DailyTaskDetailActivity_ViewBinding(DailyTaskDetailActivity target, View source) {
    this.target = target;

    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // The field recyclerView is filled from the id recycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    // The view under scrollView must be a NestedScrollView for the typed lookup to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    // view_top is stored as a plain View, so any widget type under that id is accepted.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
  }

  @Override
  public void unbind() {
    DailyTaskDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fail_btn = null;
    target.iv_icon = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.toolbar = null;
    target.tv_appName = null;
    target.tv_price = null;
    target.tv_subtitle = null;
    target.view_top = null;
  }
}
