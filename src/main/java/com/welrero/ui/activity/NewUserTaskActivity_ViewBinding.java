/*
 * Connects NewUserTaskActivity's bound fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source, and the typed lookups also cast the view to
 * the field's class. Butter Knife's required lookups throw, naming the field, when an id is
 * absent. unbind nulls every field and the stored target, so it may run only once per binding.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class NewUserTaskActivity_ViewBinding implements Unbinder {
  private NewUserTaskActivity target;

  public NewUserTaskActivity_ViewBinding(NewUserTaskActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fail_btn = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn'");
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'rvTask'", RecyclerView.class);
    target.btGetReward = Utils.findRequiredViewAsType(source, R.id.btGetReward, "field 'btGetReward'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is cached locally and the field is nulled first, so a second unbind call hits the
    // null check and throws.
    NewUserTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.header = null;
    target.toolbar = null;
    target.fail_btn = null;
    target.rvTask = null;
    target.btGetReward = null;
  }
}
