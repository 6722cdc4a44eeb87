/*
 * Binds ScratchWithdrawActivity's annotated fields to views in the layout and sends both fail_btn
 * and btApply clicks to the single onClick method, which tells them apart by view id. The
 * constructor requires every view to exist and each typed field to match its class. unbind clears
 * those fields and both listeners, and it can be called once.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

public class ScratchWithdrawActivity_ViewBinding implements Unbinder {
  private ScratchWithdrawActivity target;

  /**
   * Held, along with applyBtnView, only so that unbind can detach their listeners.
   */
  private View failBtnView;

  private View applyBtnView;

  public ScratchWithdrawActivity_ViewBinding(final ScratchWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Fields looked up with no class argument are plain View; the others are checked against the
    // class given.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvMyCoin = Utils.findRequiredViewAsType(source, R.id.tvMyCoin, "field 'tvMyCoin'", TextView.class);
    target.rvWithdrawWay = Utils.findRequiredViewAsType(source, R.id.rvWithdrawWay, "field 'rvWithdrawWay'", RecyclerView.class);
    target.rvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.rvWithdrawAmount, "field 'rvWithdrawAmount'", RecyclerView.class);
    target.tvBottomCoin = Utils.findRequiredViewAsType(source, R.id.tvBottomCoin, "field 'tvBottomCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    // Debounced click listener that forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btApply reuses onClick; its id differs from fail_btn, so the switch takes the apply branch.
    view = Utils.findRequiredView(source, R.id.btApply, "method 'onClick'");
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScratchWithdrawActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.toolbar = null;
    target.scrollView = null;
    target.tvMyCoin = null;
    target.rvWithdrawWay = null;
    target.rvWithdrawAmount = null;
    target.tvBottomCoin = null;

    // Detaching both listeners drops the references they hold to the activity.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
  }
}
