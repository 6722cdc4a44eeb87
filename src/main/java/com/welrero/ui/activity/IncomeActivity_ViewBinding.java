/*
 * Connects an IncomeActivity to its inflated layout. The constructor looks up each view it needs
 * under source by id, stores fourteen of them in the activity's fields, and sends clicks from
 * twelve views to the activity's one onClick method. The clickable views are also kept in this
 * object's own fields so that unbind can later remove their listeners. unbind undoes the
 * constructor's work by clearing the activity's fields and the listeners, and it may run only once
 * per binding.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, and unbind uses that
   * null to detect a second call.
   */
  private IncomeActivity target;

  /**
   * The clickable views are held here because ten of the twelve have no field on the activity, and
   * unbind needs a reference to each one to remove its listener.
   */
  private View btnIncomeDetail;

  private View btnPayoutDetail;

  private View failBtn;

  private View signGetLay;

  private View incomeInviteLay;

  private View screenshotTaskGetLay;

  private View downloadGetLay;

  private View gameTaskGetLay;

  private View layTransferOut;

  private View btnTotalIncome;

  private View btnTotalPayout;

  private View getMoreBtn;

  public IncomeActivity_ViewBinding(IncomeActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException that includes the quoted description when
    // the id is absent under source. A layout that lacks any of these ids therefore fails here
    // rather than later with a null field.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // This one view acts as both a field and a click source, so its description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_income_detail, "field 'btn_income_detail' and method 'onClick'");
    // castView also checks the view's type and throws if the view with this id is not a
    // RadioButton.
    target.btn_income_detail = Utils.castView(view, R.id.btn_income_detail, "field 'btn_income_detail'", RadioButton.class);
    btnIncomeDetail = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click's reset
    // has run on the main thread. This keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick method, so the activity has
        // to tell the twelve sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payout_detail, "field 'btn_payout_detail' and method 'onClick'");
    target.btn_payout_detail = Utils.castView(view, R.id.btn_payout_detail, "field 'btn_payout_detail'", RadioButton.class);
    btnPayoutDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_income_detail = Utils.findRequiredView(source, R.id.layout_income_detail, "field 'layout_income_detail'");
    target.layout_payout_detail = Utils.findRequiredView(source, R.id.layout_payout_detail, "field 'layout_payout_detail'");
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    // The field names and ids do not match here. tv_total_income is read from tobe_unfreeze_tv and
    // tv_total_payout from total_tv, so renaming either id in the layout means editing these two
    // lines.
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tobe_unfreeze_tv, "field 'tv_total_income'", TextView.class);
    target.tv_total_payout = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'tv_total_payout'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.v_payout_detail = Utils.findRequiredView(source, R.id.v_payout_detail, "field 'v_payout_detail'");
    target.v_income_detail = Utils.findRequiredView(source, R.id.v_income_detail, "field 'v_income_detail'");
    // fail_btn is bound only for its click and gets no activity field, so its reference exists
    // only in failBtn.
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_get_lay, "method 'onClick'");
    signGetLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_invite_lay, "method 'onClick'");
    incomeInviteLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenshot_task_get_lay, "method 'onClick'");
    screenshotTaskGetLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_get_lay, "method 'onClick'");
    downloadGetLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_task_get_lay, "method 'onClick'");
    gameTaskGetLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_transfer_out, "method 'onClick'");
    layTransferOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_total_income, "method 'onClick'");
    btnTotalIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_total_payout, "method 'onClick'");
    btnTotalPayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_more_btn, "method 'onClick'");
    getMoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even a partly finished unbind marks the binding
    // as spent.
    this.target = null;

    // These fields are nulled so the activity no longer holds on to its view hierarchy once it is
    // unbound.
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.btn_income_detail = null;
    target.btn_payout_detail = null;
    target.layout_income_detail = null;
    target.layout_payout_detail = null;
    target.balance_tv = null;
    target.tv_total_income = null;
    target.tv_total_payout = null;
    target.toolbar = null;
    target.header = null;
    target.v_payout_detail = null;
    target.v_income_detail = null;

    // Each anonymous listener captured the target, so it is removed first; otherwise the views
    // would keep the activity reachable. The stored view reference is then dropped.
    btnIncomeDetail.setOnClickListener(null);
    btnIncomeDetail = null;
    btnPayoutDetail.setOnClickListener(null);
    btnPayoutDetail = null;
    failBtn.setOnClickListener(null);
    failBtn = null;
    signGetLay.setOnClickListener(null);
    signGetLay = null;
    incomeInviteLay.setOnClickListener(null);
    incomeInviteLay = null;
    screenshotTaskGetLay.setOnClickListener(null);
    screenshotTaskGetLay = null;
    downloadGetLay.setOnClickListener(null);
    downloadGetLay = null;
    gameTaskGetLay.setOnClickListener(null);
    gameTaskGetLay = null;
    layTransferOut.setOnClickListener(null);
    layTransferOut = null;
    btnTotalIncome.setOnClickListener(null);
    btnTotalIncome = null;
    btnTotalPayout.setOnClickListener(null);
    btnTotalPayout = null;
    getMoreBtn.setOnClickListener(null);
    getMoreBtn = null;
  }
}
