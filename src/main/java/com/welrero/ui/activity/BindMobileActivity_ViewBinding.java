/*
 * Wires BindMobileActivity to its layout: ten views are stored in the activity's fields, and three
 * clickable views get debouncing listeners that forward to target.onClick. tv_getVerify is both a
 * field and a click source, so it is looked up once and then cast to CountDownTextView. unbind
 * clears the activity fields and the three listeners, and it can run only once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;
import com.welrero.ui.customview.CountDownTextView;

/**
 * Binds BindMobileActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private BindMobileActivity target;

  /**
   * Holds tv_getVerify as a plain View, so unbind can still detach its listener after the
   * activity's typed field has been nulled.
   */
  private View tvGetVerifyView;

  private View btnLoginView;

  private View failBtnView;

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is recycleView while the field is recyclerView; the lookup goes by the id, and
    // the field name appears only in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // One findRequiredView serves both the field and the listener. castView then throws
    // IllegalStateException, naming the field, if the view is not a CountDownTextView.
    view = Utils.findRequiredView(source, R.id.tv_getVerify, "field 'tv_getVerify' and method 'onClick'");
    target.tv_getVerify = Utils.castView(view, R.id.tv_getVerify, "field 'tv_getVerify'", CountDownTextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    target.et_invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'et_invite'", EditText.class);
    target.success_lay = Utils.findRequiredViewAsType(source, R.id.success_lay, "field 'success_lay'", ScrollView.class);
    // net_err_lay and loadingView are stored as plain View, so any widget type under those ids is
    // accepted.
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_tag = null;
    target.tv_getVerify = null;
    target.toolbar = null;
    target.et_phone = null;
    target.et_verify = null;
    target.et_invite = null;
    target.success_lay = null;
    target.net_err_lay = null;
    target.loadingView = null;

    // Listeners are removed through the saved View fields, which are still set here even though
    // the activity's fields were nulled above.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
