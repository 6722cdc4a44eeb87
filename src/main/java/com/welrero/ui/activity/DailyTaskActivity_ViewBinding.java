/*
 * Binds fourteen views of DailyTaskActivity's layout into its fields by id, with no click
 * handlers. Each lookup checks that the view exists and, where a type is given, that it has that
 * type. A layout that lacks an id or holds a different view type makes the constructor throw
 * IllegalStateException, leaving the later fields unset. unbind nulls the same fourteen fields and
 * may be called once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.CountDownTextView;

/**
 * Binds DailyTaskActivity's views by id; unbind clears them.
 */
public class DailyTaskActivity_ViewBinding implements Unbinder {
  /**
   * The only state here; unbind nulls it and uses that null to reject a repeated call.
   */
  private DailyTaskActivity target;

  /**
   * Unlike the bindings with click handlers, target need not be final here because no listener
   * captures it.
   */
  public DailyTaskActivity_ViewBinding(DailyTaskActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // The view under tv_remaintime must be a CountDownTextView, not just a TextView, or the typed
    // lookup throws.
    target.tv_remaintime = Utils.findRequiredViewAsType(source, R.id.tv_remaintime, "field 'tv_remaintime'", CountDownTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_open_times = Utils.findRequiredViewAsType(source, R.id.tv_open_times, "field 'tv_open_times'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    // loadingView and net_err_lay use the untyped lookup and are kept as View, so their widget
    // type is not checked.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.progress_task = Utils.findRequiredViewAsType(source, R.id.progress_task, "field 'progress_task'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // fail_btn is only stored; this binding attaches no listener to it.
    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    DailyTaskActivity target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in constructor order, so adding a binding means adding a lookup there
    // and a matching null here.
    target.iv_head = null;
    target.tv_remaintime = null;
    target.tv_price = null;
    target.tv_open_times = null;
    target.tv_open = null;
    target.tv_button = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.progress_task = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recycleView = null;
    target.fail_btn = null;
    target.appBarLayout = null;
  }
}
