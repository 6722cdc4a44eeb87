/*
 * Binds seven views of FeedbackActivity's layout into its fields by id, with no click handlers;
 * unbind nulls them again and can run only once. The typed lookups require content_et and email_et
 * to be EditText, submit_btn a Button, and smartRefreshLayout a SmartRefreshLayout, or the
 * constructor throws IllegalStateException.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

/**
 * Binds FeedbackActivity's views by id; unbind clears them.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding is already cleared.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    // loadingView and net_err_lay are plain View fields, so their widget type is not checked.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // submit_btn is only stored; this binding attaches no listener to it.
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_et = null;
    target.email_et = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.submit_btn = null;
    target.toolbar = null;
  }
}
