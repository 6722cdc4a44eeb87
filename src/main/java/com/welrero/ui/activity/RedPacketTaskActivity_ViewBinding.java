/*
 * Fills seven view fields of the red packet task activity from its layout and installs no
 * listeners, so fail_btn is handed over as a plain view for the activity to wire itself. Every
 * lookup is required and throws on a missing id or wrong class. unbind clears the same seven
 * fields.
 */
package com.welrero.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

/**
 * Binds RedPacketTaskActivity's views by id; unbind clears them.
 */
public class RedPacketTaskActivity_ViewBinding implements Unbinder {
  private RedPacketTaskActivity target;

  public RedPacketTaskActivity_ViewBinding(RedPacketTaskActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The layout id recycleView fills the recyclerView field, typed as a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
  }

  @Override
  public void unbind() {
    RedPacketTaskActivity target = this.target;
    // Fails if unbind already ran, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.fail_btn = null;
  }
}
