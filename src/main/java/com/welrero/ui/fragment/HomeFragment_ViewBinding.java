/*
 * Connects HomeFragment's fields and click handling to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by id in source and stores it on target,
 * casting where the field has a concrete type. For the fifteen clickable views it also keeps a
 * private reference and installs a debouncing listener that forwards to
 * target.onViewClicked(View). unbind() reverses all of this: it nulls every target field and
 * removes every listener it installed. The constructor needs the layout to exist already, and
 * unbind() may run only once per instance.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which is also how a second unbind() call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each of the fifteen View fields below keeps one clickable view so unbind() can remove its
   * listener. Five of them (fail_btn, linear_runingtask, vWeekRank, ll_income_today, tvWithdraw)
   * have no field on target and are reachable only through these references.
   */
  private View tvTipView;

  private View tvCoinView;

  private View ivTaskMenuView;

  private View llLittleGameView;

  private View oneLayView;

  private View llGameView;

  private View linearRechargeView;

  private View llIncomeTotalView;

  private View llLottoView;

  private View ivNewUserTaskView;

  private View failBtnView;

  private View linearRuningtaskView;

  private View vWeekRankView;

  private View llIncomeTodayView;

  private View tvWithdrawView;

  /**
   * Every lookup is required. Butter Knife's Utils throws IllegalStateException when an id is
   * absent from source or the view has the wrong type, and uses the quoted description in the
   * message, so a layout missing any of these ids fails here instead of causing a later null.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_income_total = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tv_income_total'", TextView.class);
    target.tv_income_today = Utils.findRequiredViewAsType(source, R.id.tv_income_today, "field 'tv_income_today'", TextView.class);
    // The description names both the field and the handler, so an error for a missing tv_tip
    // reports both uses. The view is found once, then cast for the field and kept untyped for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip' and method 'onViewClicked'");
    target.tv_tip = Utils.castView(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    tvTipView = view;
    // DebouncingOnClickListener drops further clicks until the main thread handles its next posted
    // message, so a quick double tap calls onViewClicked only once. Every listener here forwards
    // to the same handler, which has to tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tvTodayAmount, "field 'tvTodayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCoin, "field 'tvCoin' and method 'onViewClicked'");
    target.tvCoin = Utils.castView(view, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    tvCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tvAllAmount, "field 'tvAllAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_task_menu, "field 'iv_task_menu' and method 'onViewClicked'");
    target.iv_task_menu = Utils.castView(view, R.id.iv_task_menu, "field 'iv_task_menu'", ImageView.class);
    ivTaskMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    view = Utils.findRequiredView(source, R.id.llLittleGame, "field 'llLittleGame' and method 'onViewClicked'");
    // llLittleGame and the other fields declared as plain View are stored without castView, so any
    // view class in the layout is accepted for them.
    target.llLittleGame = view;
    llLittleGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_lay, "field 'one_lay' and method 'onViewClicked'");
    target.one_lay = view;
    oneLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGame, "field 'llGame' and method 'onViewClicked'");
    target.llGame = view;
    llGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_recharge, "field 'linear_recharge' and method 'onViewClicked'");
    target.linear_recharge = view;
    linearRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_total, "field 'll_income_total' and method 'onViewClicked'");
    target.ll_income_total = view;
    llIncomeTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLotto, "field 'llLotto' and method 'onViewClicked'");
    target.llLotto = view;
    llLottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the resource id differ here: segmentTabLayout is bound from
    // R.id.tabLayout.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ivNewUserTask, "field 'ivNewUserTask' and method 'onViewClicked'");
    target.ivNewUserTask = Utils.castView(view, R.id.ivNewUserTask, "field 'ivNewUserTask'", ImageView.class);
    ivNewUserTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fail_btn is looked up only for its click; nothing on target holds it.
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onViewClicked'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_runingtask, "method 'onViewClicked'");
    linearRuningtaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vWeekRank, "method 'onViewClicked'");
    vWeekRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_today, "method 'onViewClicked'");
    llIncomeTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithdraw, "method 'onViewClicked'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before touching anything else, so a repeated
    // call throws at the null check instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer references the torn-down view hierarchy.
    target.net_err_lay = null;
    target.loadingView = null;
    target.banner_layout = null;
    target.smartRefreshLayout = null;
    target.tv_income_total = null;
    target.tv_income_today = null;
    target.tv_tip = null;
    target.tvTodayAmount = null;
    target.tvCoin = null;
    target.tvAllAmount = null;
    target.iv_task_menu = null;
    target.scrollView = null;
    target.flContainer = null;
    target.header = null;
    target.llLittleGame = null;
    target.one_lay = null;
    target.llGame = null;
    target.linear_recharge = null;
    target.ll_income_total = null;
    target.llLotto = null;
    target.segmentTabLayout = null;
    target.viewPager = null;
    target.ivNewUserTask = null;

    // The anonymous listeners capture target, so removing each one matters: a view that outlived
    // the binding would otherwise keep the fragment reachable and could still call onViewClicked.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvCoinView.setOnClickListener(null);
    tvCoinView = null;
    ivTaskMenuView.setOnClickListener(null);
    ivTaskMenuView = null;
    llLittleGameView.setOnClickListener(null);
    llLittleGameView = null;
    oneLayView.setOnClickListener(null);
    oneLayView = null;
    llGameView.setOnClickListener(null);
    llGameView = null;
    linearRechargeView.setOnClickListener(null);
    linearRechargeView = null;
    llIncomeTotalView.setOnClickListener(null);
    llIncomeTotalView = null;
    llLottoView.setOnClickListener(null);
    llLottoView = null;
    ivNewUserTaskView.setOnClickListener(null);
    ivNewUserTaskView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    linearRuningtaskView.setOnClickListener(null);
    linearRuningtaskView = null;
    vWeekRankView.setOnClickListener(null);
    vWeekRankView = null;
    llIncomeTodayView.setOnClickListener(null);
    llIncomeTodayView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
