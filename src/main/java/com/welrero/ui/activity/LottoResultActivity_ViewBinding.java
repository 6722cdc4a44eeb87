/*
 * Connects LottoResultActivity's fields to views in its layout: the constructor looks up each id
 * in source and stores it on target, and unbind clears the same fields. It installs no listeners,
 * so unbind has only references to drop. Every lookup is required, so a missing id or a view of
 * the wrong class throws IllegalStateException with the quoted description.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrero.R;

public class LottoResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private LottoResultActivity target;

  public LottoResultActivity_ViewBinding(LottoResultActivity target, View source) {
    this.target = target;

    // These three are plain View fields found without a cast; they are the layouts that
    // showLoading, showContent and showError toggle.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.success_lay = Utils.findRequiredView(source, R.id.success_lay, "field 'success_lay'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tvPhase, "field 'tvPhase'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    target.tvJackpot = Utils.findRequiredViewAsType(source, R.id.tvJackpot, "field 'tvJackpot'", TextView.class);
    target.tvBonusNumber = Utils.findRequiredViewAsType(source, R.id.tvBonusNumber, "field 'tvBonusNumber'", TextView.class);
    target.TvIsReward = Utils.findRequiredViewAsType(source, R.id.TvIsReward, "field 'TvIsReward'", TextView.class);
    target.tvMyTicket = Utils.findRequiredViewAsType(source, R.id.tvMyTicket, "field 'tvMyTicket'", TextView.class);
    target.tvMyTicketLast = Utils.findRequiredViewAsType(source, R.id.tvMyTicketLast, "field 'tvMyTicketLast'", TextView.class);
    target.tvJoinNumber = Utils.findRequiredViewAsType(source, R.id.tvJoinNumber, "field 'tvJoinNumber'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // fl_last_ticket maps to flLastTicket; the pairing exists only here, so renaming the id in the
    // layout must be mirrored in this file.
    target.flLastTicket = Utils.findRequiredViewAsType(source, R.id.fl_last_ticket, "field 'flLastTicket'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws instead of clearing the fields again.
    LottoResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.success_lay = null;
    target.toolbar = null;
    target.tvPhase = null;
    target.tvBonus = null;
    target.tvJackpot = null;
    target.tvBonusNumber = null;
    target.TvIsReward = null;
    target.tvMyTicket = null;
    target.tvMyTicketLast = null;
    target.tvJoinNumber = null;
    target.recycleView = null;
    target.flLastTicket = null;
  }
}
