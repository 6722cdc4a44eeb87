/*
 * Binds NewSignFragment's views from an inflated layout and sends taps on six of them to the
 * fragment's single onClick method. The constructor looks up each id in source and assigns it to a
 * field on the fragment. Views that carry a click listener are also kept in fields here. unbind
 * later clears the fragment's fields and then detaches those listeners. unbind may run only once
 * after construction, because a second call throws.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class NewSignFragment_ViewBinding implements Unbinder {
  private NewSignFragment target;

  /**
   * Each clickable view is held in its own field so that unbind can detach its listener later. The
   * fragment's fields are nulled first in unbind, so they cannot be used for that step.
   */
  private View llGetRewardView;

  private View btWatchVideoView;

  /**
   * fail_btn, bt_doing_task, tv_task_refresh and fl_get_reward are bound only for clicks and have
   * no field on the fragment. These fields are therefore the only references this binding keeps to
   * those views.
   */
  private View failBtnView;

  private View btDoingTaskView;

  private View taskRefreshView;

  private View flGetRewardView;

  /**
   * source must be the inflated root that contains every id used below. findRequiredView throws
   * IllegalStateException with the given description when an id is missing, so a layout lacking
   * any of them fails here rather than later with a null field.
   */
  public NewSignFragment_ViewBinding(final NewSignFragment target, View source) {
    this.target = target;

    View view;
    // loadingView, net_err_lay and header are assigned as plain View, so no class check is made on
    // them.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // findRequiredViewAsType also checks the view's class and throws if it differs from the
    // expected type. For example, a TextView placed under R.id.smartRefreshLayout would fail here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.tvVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_video_total_count, "field 'tvVideoTotalCount'", TextView.class);
    target.tvSignTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_total_count, "field 'tvSignTotalCount'", TextView.class);
    target.tvSignPlusCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_plus_count, "field 'tvSignPlusCount'", TextView.class);
    target.tvTaskAmountCenter = Utils.findRequiredViewAsType(source, R.id.tv_task_amount_center, "field 'tvTaskAmountCenter'", TextView.class);
    target.tvTaskAmountLeft = Utils.findRequiredViewAsType(source, R.id.tv_task_amount_left, "field 'tvTaskAmountLeft'", TextView.class);
    target.tvTaskAmountRight = Utils.findRequiredViewAsType(source, R.id.tv_task_amount_right, "field 'tvTaskAmountRight'", TextView.class);
    target.tvTaskNameCenter = Utils.findRequiredViewAsType(source, R.id.tv_task_name_center, "field 'tvTaskNameCenter'", TextView.class);
    target.tvTaskNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_task_name_left, "field 'tvTaskNameLeft'", TextView.class);
    target.tvTaskNameRight = Utils.findRequiredViewAsType(source, R.id.tv_task_name_right, "field 'tvTaskNameRight'", TextView.class);
    target.ivTaskCenter = Utils.findRequiredViewAsType(source, R.id.iv_task_center, "field 'ivTaskCenter'", ImageView.class);
    target.ivTaskLeft = Utils.findRequiredViewAsType(source, R.id.iv_task_left, "field 'ivTaskLeft'", ImageView.class);
    target.ivTaskRight = Utils.findRequiredViewAsType(source, R.id.iv_task_right, "field 'ivTaskRight'", ImageView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rvSign, "field 'rvSign'", RecyclerView.class);
    target.tvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tvTodayAmount'", TextView.class);
    target.llYesterdayAmount = Utils.findRequiredViewAsType(source, R.id.ll_yesterday_amount, "field 'llYesterdayAmount'", LinearLayout.class);
    target.tvYesterdayAmount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_amount, "field 'tvYesterdayAmount'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // The view is looked up once, cast for the field, and then that same instance receives the
    // listener. The description names both the field and the method, so an error for ll_get_reward
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_get_reward, "field 'llGetReward' and method 'onClick'");
    target.llGetReward = Utils.castView(view, R.id.ll_get_reward, "field 'llGetReward'", LinearLayout.class);
    llGetRewardView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks, so a fast double tap reaches onClick once. Every listener in this class forwards the
    // tapped view, so the fragment's onClick has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_watch_video, "field 'btWatchVideo' and method 'onClick'");
    target.btWatchVideo = Utils.castView(view, R.id.bt_watch_video, "field 'btWatchVideo'", Button.class);
    btWatchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNowDayReward = Utils.findRequiredViewAsType(source, R.id.tv_now_day_reward, "field 'tvNowDayReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_doing_task, "method 'onClick'");
    btDoingTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_refresh, "method 'onClick'");
    taskRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_get_reward, "method 'onClick'");
    flGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared before any other work. As a
    // result, a repeated unbind throws "Bindings already cleared." instead of nulling fields a
    // second time.
    NewSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree, so a fragment
    // that outlives its views does not keep them alive.
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.header = null;
    target.tvVideoTotalCount = null;
    target.tvSignTotalCount = null;
    target.tvSignPlusCount = null;
    target.tvTaskAmountCenter = null;
    target.tvTaskAmountLeft = null;
    target.tvTaskAmountRight = null;
    target.tvTaskNameCenter = null;
    target.tvTaskNameLeft = null;
    target.tvTaskNameRight = null;
    target.ivTaskCenter = null;
    target.ivTaskLeft = null;
    target.ivTaskRight = null;
    target.rvSign = null;
    target.tvTodayAmount = null;
    target.llYesterdayAmount = null;
    target.tvYesterdayAmount = null;
    target.tvSign = null;
    target.llGetReward = null;
    target.btWatchVideo = null;
    target.tvNowDayReward = null;

    // Each anonymous listener holds the fragment, so the listeners are removed before the view
    // references are dropped. Otherwise a surviving view would keep the fragment reachable.
    llGetRewardView.setOnClickListener(null);
    llGetRewardView = null;
    btWatchVideoView.setOnClickListener(null);
    btWatchVideoView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    btDoingTaskView.setOnClickListener(null);
    btDoingTaskView = null;
    taskRefreshView.setOnClickListener(null);
    taskRefreshView = null;
    flGetRewardView.setOnClickListener(null);
    flGetRewardView = null;
  }
}
