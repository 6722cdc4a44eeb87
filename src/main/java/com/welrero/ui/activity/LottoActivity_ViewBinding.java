/*
 * Wires LottoActivity's layout to its fields and click handling. The constructor looks up each
 * view by id in source, casts it to the field's type and stores it on target. For eight of those
 * views it also installs a debouncing listener that forwards to target.onViewClicked. Those eight
 * views are also kept in this object's own fields, so unbind can detach their listeners after
 * target's fields are cleared. The constructor must run first; unbind may then run once, and a
 * second call throws because target is already null.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.welrero.R;

/**
 * Holds the bound activity until unbind; a non-null target is what marks the bindings as live.
 */
public class LottoActivity_ViewBinding implements Unbinder {
  private LottoActivity target;

  /**
   * Views that carry click listeners, kept here rather than read back from target so unbind can
   * still reach them after clearing target's fields; ibBackView has no counterpart field on target
   * at all.
   */
  private View llJoinView, llShareView, llAddView, llHighView, llCommonView, btGuideView, btQueryView, ibBackView;

  /**
   * Every lookup is required: a missing id throws IllegalStateException carrying the quoted
   * description, and a view of the wrong class fails the cast the same way, so the layout must
   * contain every id used below.
   */
  public LottoActivity_ViewBinding(final LottoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the found view long enough to cast it, remember it
    // in a field and attach the listener.
    View view;
    // These three are stored as plain View, so they are found without any cast.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
    view = Utils.findRequiredView(source, R.id.llJoin, "field 'llJoin' and method 'onViewClicked'");
    target.llJoin = Utils.castView(view, R.id.llJoin, "field 'llJoin'", LinearLayout.class);
    llJoinView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call this same method and pass the clicked view, which is the only
        // thing that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llWait gets a field but no listener, so it is found and cast in a single call.
    target.llWait = Utils.findRequiredViewAsType(source, R.id.llWait, "field 'llWait'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHigh, "field 'llHigh' and method 'onViewClicked'");
    target.llHigh = Utils.castView(view, R.id.llHigh, "field 'llHigh'", LinearLayout.class);
    llHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCommon, "field 'llCommon' and method 'onViewClicked'");
    target.llCommon = Utils.castView(view, R.id.llCommon, "field 'llCommon'", LinearLayout.class);
    llCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Several ids from here on (ll_status, ll_ticket_top_bg, fl_center_bg, iv_bottom_bg) are
    // spelled differently from their field names; the pairing exists only in this file, so
    // renaming an id in the layout must be mirrored here.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llTicketTopBg = Utils.findRequiredViewAsType(source, R.id.ll_ticket_top_bg, "field 'llTicketTopBg'", FrameLayout.class);
    target.tvMyTicketHeader = Utils.findRequiredViewAsType(source, R.id.tvMyTicketHeader, "field 'tvMyTicketHeader'", TextView.class);
    target.llTicketBg = Utils.findRequiredViewAsType(source, R.id.ll_ticket_bg, "field 'llTicketBg'", LinearLayout.class);
    target.flCenterBg = Utils.findRequiredViewAsType(source, R.id.fl_center_bg, "field 'flCenterBg'", FrameLayout.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btGuide, "field 'btGuide' and method 'onViewClicked'");
    target.btGuide = Utils.castView(view, R.id.btGuide, "field 'btGuide'", Button.class);
    btGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btQuery, "field 'btQuery' and method 'onViewClicked'");
    target.btQuery = Utils.castView(view, R.id.btQuery, "field 'btQuery'", Button.class);
    btQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tvPhase, "field 'tvPhase'", TextView.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tvCommon, "field 'tvCommon'", TextView.class);
    target.tvCommonReward = Utils.findRequiredViewAsType(source, R.id.tvCommonReward, "field 'tvCommonReward'", TextView.class);
    target.tvHighReward = Utils.findRequiredViewAsType(source, R.id.tvHighReward, "field 'tvHighReward'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tvHigh, "field 'tvHigh'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tvOpenTime, "field 'tvOpenTime'", TextView.class);
    target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tvJoinNumber, "field 'tvJoinNumber'", TextView.class);
    target.tvMyTicket = Utils.findRequiredViewAsType(source, R.id.tvMyTicket, "field 'tvMyTicket'", TextView.class);
    target.tvMyTicketDesc = Utils.findRequiredViewAsType(source, R.id.tvMyTicketDesc, "field 'tvMyTicketDesc'", TextView.class);
    target.tvMyTicketLast = Utils.findRequiredViewAsType(source, R.id.tvMyTicketLast, "field 'tvMyTicketLast'", TextView.class);
    target.tvMyTicketLastDesc = Utils.findRequiredViewAsType(source, R.id.tvMyTicketLastDesc, "field 'tvMyTicketLastDesc'", TextView.class);
    target.flLastTicket = Utils.findRequiredViewAsType(source, R.id.fl_last_ticket, "field 'flLastTicket'", FrameLayout.class);
    target.flMyTicket = Utils.findRequiredViewAsType(source, R.id.flMyTicket, "field 'flMyTicket'", FrameLayout.class);
    // tvRemainTime is a CountdownView despite its prefix; the cast checks against CountdownView,
    // so the layout must use that widget for this id.
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tvRemainTime, "field 'tvRemainTime'", CountdownView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    // ibBack has no field on target, only the click binding, which is why its description names
    // just the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the fields are cleared; the null check
    // makes a second unbind throw instead of running again.
    LottoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these drops target's references into the view tree, so any use of these fields
    // after unbind sees null.
    target.loadingView = null;
    target.net_err_lay = null;
    target.success_lay = null;
    target.llJoin = null;
    target.llShare = null;
    target.llWait = null;
    target.llAdd = null;
    target.llHigh = null;
    target.llCommon = null;
    target.llStatus = null;
    target.llTicketTopBg = null;
    target.tvMyTicketHeader = null;
    target.llTicketBg = null;
    target.flCenterBg = null;
    target.ivBottomBg = null;
    target.btGuide = null;
    target.btQuery = null;
    target.tvPhase = null;
    target.tvCommon = null;
    target.tvCommonReward = null;
    target.tvHighReward = null;
    target.tvHigh = null;
    target.tvAmount = null;
    target.tvOpenTime = null;
    target.tvJoinNumber = null;
    target.tvMyTicket = null;
    target.tvMyTicketDesc = null;
    target.tvMyTicketLast = null;
    target.tvMyTicketLastDesc = null;
    target.flLastTicket = null;
    target.flMyTicket = null;
    target.tvRemainTime = null;
    target.tvTip = null;
    target.ivNormal = null;
    target.ivPlus = null;

    // Listeners are removed as well as the references, because each anonymous listener captures
    // target and would otherwise keep the activity reachable from the views.
    llJoinView.setOnClickListener(null);
    llJoinView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llHighView.setOnClickListener(null);
    llHighView = null;
    llCommonView.setOnClickListener(null);
    llCommonView = null;
    btGuideView.setOnClickListener(null);
    btGuideView = null;
    btQueryView.setOnClickListener(null);
    btQueryView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
