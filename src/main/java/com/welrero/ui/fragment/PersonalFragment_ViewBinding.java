/*
 * Binds PersonalFragment's views from an inflated layout and routes taps on 13 views to the
 * fragment's onClick. iv_wx is both a fragment field and a click target. The other 12 click
 * targets are referenced only by this binding. unbind nulls the fragment's fields, then detaches
 * each listener, and throws if it is called a second time.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Click-only views are stored here because the fragment has no field for them, and unbind needs
   * them to remove the listeners.
   */
  private View ivWxView;

  private View linearMessageView;

  private View layoutSecretView;

  private View layoutInviteRecordView;

  private View incomeDetailLayView;

  private View layoutWithdrawRecordView;

  private View layoutFeedbackView;

  private View layoutSettingView;

  private View layoutKefuView;

  private View qrcodeView;

  private View layoutCardView;

  private View layoutInviteView;

  private View llInviteView;

  /**
   * source must contain every id below. findRequiredView throws IllegalStateException with the
   * given description for any missing id.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // iv_wx is looked up once, cast to ImageView for the field, and the same instance gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'iv_wx' and method 'onClick'");
    target.iv_wx = Utils.castView(view, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    ivWxView = view;
    // The debouncing listener ignores a second tap that arrives before clicks are re-enabled on
    // the main thread. Every listener here forwards the tapped view to onClick, which switches on
    // its id, so an id without a case there is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups also check the view's class and throw when it differs from the expected type.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.ivInviteMan = Utils.findRequiredViewAsType(source, R.id.ivInviteMan, "field 'ivInviteMan'", ImageView.class);
    target.relay_info = Utils.findRequiredViewAsType(source, R.id.relay_info, "field 'relay_info'", RelativeLayout.class);
    // The id flBannerContainer fills the field mExpressContainer. If either is renamed, the
    // description string needs to follow.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.flBannerContainer, "field 'mExpressContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_secret, "method 'onClick'");
    layoutSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite_record, "method 'onClick'");
    layoutInviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_detail_lay, "method 'onClick'");
    incomeDetailLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraw_record, "method 'onClick'");
    layoutWithdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_kefu, "method 'onClick'");
    layoutKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onClick'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card, "method 'onClick'");
    layoutCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'onClick'");
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInvite, "method 'onClick'");
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a repeated unbind fails fast with "Bindings
    // already cleared.".
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be freed while the fragment itself stays alive.
    target.iv_wx = null;
    target.tv_nickname = null;
    target.tv_username = null;
    target.tv_message_num = null;
    target.tv_invite = null;
    target.ivInviteMan = null;
    target.relay_info = null;
    target.mExpressContainer = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    // Otherwise a lingering view would keep the fragment reachable.
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
    layoutSecretView.setOnClickListener(null);
    layoutSecretView = null;
    layoutInviteRecordView.setOnClickListener(null);
    layoutInviteRecordView = null;
    incomeDetailLayView.setOnClickListener(null);
    incomeDetailLayView = null;
    layoutWithdrawRecordView.setOnClickListener(null);
    layoutWithdrawRecordView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutKefuView.setOnClickListener(null);
    layoutKefuView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    layoutCardView.setOnClickListener(null);
    layoutCardView = null;
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
  }
}
