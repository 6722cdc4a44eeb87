/*
 * Fills ten view fields of the withdraw activity and sends clicks on fail_btn, linear_totask and
 * linear_toinvite to the activity's onClick. The clickable linear layouts are separate from the
 * tv_totask and tv_toinvite text fields bound above. onClick therefore receives the layout view,
 * whose id is the layout's, not the text view's. unbind clears all ten fields and detaches the
 * three listeners; it may run once, after the constructor has completed.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

/**
 * Binds OneWithdrawActivity's views by id and sends its click ids to onClick; unbind clears both.
 */
public class OneWithdrawActivity_ViewBinding implements Unbinder {
  private OneWithdrawActivity target;

  private View failBtnView;

  private View linearTotaskView;

  private View linearToinviteView;

  public OneWithdrawActivity_ViewBinding(final OneWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_jindu and tv_jindu2 are distinct ids bound to distinct fields, as are the two zige
    // fields. Swapping ids here would silently swap which view the activity writes to.
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
    target.tv_jindu2 = Utils.findRequiredViewAsType(source, R.id.tv_jindu2, "field 'tv_jindu2'", TextView.class);
    target.tv_jindu_zige = Utils.findRequiredViewAsType(source, R.id.tv_jindu_zige, "field 'tv_jindu_zige'", TextView.class);
    target.tv_jindu_zige2 = Utils.findRequiredViewAsType(source, R.id.tv_jindu_zige2, "field 'tv_jindu_zige2'", TextView.class);
    target.tv_totask = Utils.findRequiredViewAsType(source, R.id.tv_totask, "field 'tv_totask'", TextView.class);
    target.tv_toinvite = Utils.findRequiredViewAsType(source, R.id.tv_toinvite, "field 'tv_toinvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    // Each of the three views gets its own listener instance, but ButterKnife's debounce flag is
    // shared. A tap on one view right after a tap on another is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_totask, "method 'onClick'");
    linearTotaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_toinvite, "method 'onClick'");
    linearToinviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OneWithdrawActivity target = this.target;
    // Throwing on a second call keeps the three listener references from being dereferenced after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;
    target.tv_jindu = null;
    target.tv_jindu2 = null;
    target.tv_jindu_zige = null;
    target.tv_jindu_zige2 = null;
    target.tv_totask = null;
    target.tv_toinvite = null;

    failBtnView.setOnClickListener(null);
    failBtnView = null;
    linearTotaskView.setOnClickListener(null);
    linearTotaskView = null;
    linearToinviteView.setOnClickListener(null);
    linearToinviteView = null;
  }
}
