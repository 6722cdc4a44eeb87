/*
 * Binds InviteActivity: ten views are stored on the activity by id, and six views (btn_invite,
 * fail_btn, tv_invite1, tv_invite2, lay2, lay3) get debounced listeners that all call
 * target.onClick with the clicked view. btn_invite is both a field, cast to ImageView, and a click
 * source. The six click views are also kept in this object's fields, so unbind can detach each
 * listener after it nulls the activity's fields. unbind can run only once.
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
import com.welrero.ui.customview.NoScrollview;

/**
 * Binds InviteActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it and relies on that null to reject a second call.
   */
  private InviteActivity target;

  /**
   * A plain-View copy of btn_invite, kept for removing its listener.
   */
  private View btnInviteView;

  private View failBtnView;

  /**
   * tv_invite1, tv_invite2, lay2 and lay3 have no activity fields, so the fields here are their
   * only references.
   */
  private View tvInvite1View;

  private View tvInvite2View;

  private View lay2View;

  private View lay3View;

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // header is stored as a plain View, so its widget type is not checked.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The view under scrollView must be a NoScrollview, not a standard ScrollView, for the typed
    // lookup to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollview.class);
    target.invite_total_tv = Utils.findRequiredViewAsType(source, R.id.invite_total_tv, "field 'invite_total_tv'", TextView.class);
    target.invite_person_total_tv = Utils.findRequiredViewAsType(source, R.id.invite_person_total_tv, "field 'invite_person_total_tv'", TextView.class);
    target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
    // One lookup feeds both the field and the listener, and its message names both uses if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btn_invite' and method 'onClick'");
    // castView throws IllegalStateException if the view is not an ImageView.
    target.btn_invite = Utils.castView(view, R.id.btn_invite, "field 'btn_invite'", ImageView.class);
    btnInviteView = view;
    // A second tap arriving before the debouncer's shared flag is re-enabled by a posted runnable
    // is ignored, so onClick runs once.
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
    // Every source calls the same onClick, so the View passed in is the only way the handler can
    // tell tv_invite1 from tv_invite2, lay2 or lay3.
    view = Utils.findRequiredView(source, R.id.tv_invite1, "method 'onClick'");
    tvInvite1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite2, "method 'onClick'");
    tvInvite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
    lay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "method 'onClick'");
    lay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.net_err_lay = null;
    target.header = null;
    target.smartRefreshLayout = null;
    target.scrollView = null;
    target.invite_total_tv = null;
    target.invite_person_total_tv = null;
    target.tv_invitecode = null;
    target.btn_invite = null;

    // Each listener is removed before its reference is dropped, which releases the activity that
    // the listener captured.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    tvInvite1View.setOnClickListener(null);
    tvInvite1View = null;
    tvInvite2View.setOnClickListener(null);
    tvInvite2View = null;
    lay2View.setOnClickListener(null);
    lay2View = null;
    lay3View.setOnClickListener(null);
    lay3View = null;
  }
}
