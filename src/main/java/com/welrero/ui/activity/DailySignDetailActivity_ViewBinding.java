/*
 * Wires a DailySignDetailActivity's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view by id in source and stores it on the activity, cast
 * when a specific type is needed. For clickable ids it attaches a debouncing listener that
 * forwards to the activity's single onClick(View). Clickable views are also kept in private fields
 * so that unbind can detach their listeners. unbind may run only once, after the constructor; it
 * nulls the activity's view fields and every listener reference.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;

public class DailySignDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private DailySignDetailActivity target;

  /**
   * Each of these View fields holds one clickable view only so that unbind can clear its listener.
   * They hold no other state.
   */
  private View failBtnView;

  private View tvFinish1View;

  private View tvFinish2View;

  private View tvFinish3View;

  private View ivVideoView;

  private View tvGetRewardView;

  private View flCutView;

  private View flRefreshView;

  private View btHomeView;

  private View btDoingTaskView;

  /**
   * Every lookup goes through a required-view helper, so a layout missing any of these ids makes
   * Butter Knife throw here instead of leaving a field null. Where a field and a listener share
   * one id, the single lookup held in view serves both.
   */
  public DailySignDetailActivity_ViewBinding(final DailySignDetailActivity target, View source) {
    this.target = target;

    View view;
    // loadingView and net_err_lay are stored as plain View, so no type check is made on them.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fail_btn, "field 'fail_btn' and method 'onClick'");
    target.fail_btn = view;
    failBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    // Every clickable view here routes to the same onClick, which must tell them apart by the id
    // of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.linear_type1 = Utils.findRequiredViewAsType(source, R.id.linear_type1, "field 'linear_type1'", LinearLayout.class);
    target.linear_type2 = Utils.findRequiredViewAsType(source, R.id.linear_type2, "field 'linear_type2'", LinearLayout.class);
    target.tv_finish_choujiang_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_choujiang_num, "field 'tv_finish_choujiang_num'", TextView.class);
    target.tv_finish_num1 = Utils.findRequiredViewAsType(source, R.id.tv_finish_num1, "field 'tv_finish_num1'", TextView.class);
    target.tv_finish_num2 = Utils.findRequiredViewAsType(source, R.id.tv_finish_num2, "field 'tv_finish_num2'", TextView.class);
    target.recycleView1 = Utils.findRequiredViewAsType(source, R.id.recycleView1, "field 'recycleView1'", RecyclerView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
    target.tv_today_reward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tv_today_reward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish1, "field 'tv_finish1' and method 'onClick'");
    // castView checks the view already found against TextView, so one lookup yields both the typed
    // field and the view that gets the listener.
    target.tv_finish1 = Utils.castView(view, R.id.tv_finish1, "field 'tv_finish1'", TextView.class);
    tvFinish1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish2, "field 'tv_finish2' and method 'onClick'");
    target.tv_finish2 = Utils.castView(view, R.id.tv_finish2, "field 'tv_finish2'", TextView.class);
    tvFinish2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish3, "field 'tv_finish3' and method 'onClick'");
    target.tv_finish3 = Utils.castView(view, R.id.tv_finish3, "field 'tv_finish3'", TextView.class);
    tvFinish3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.is_new_lay = Utils.findRequiredViewAsType(source, R.id.is_new_lay, "field 'is_new_lay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getreward, "field 'tv_getreward' and method 'onClick'");
    target.tv_getreward = Utils.castView(view, R.id.tv_getreward, "field 'tv_getreward'", TextView.class);
    tvGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sign_task = Utils.findRequiredViewAsType(source, R.id.ll_sign_task, "field 'll_sign_task'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flCut, "field 'flCut' and method 'onClick'");
    target.flCut = Utils.castView(view, R.id.flCut, "", FrameLayout.class);
    flCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_task_icon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'iv_task_icon'", ImageView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    // fl_refresh, bt_home and bt_doing_task have no field on the activity. Only their listeners
    // are bound, so these private fields are their sole references, kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_refresh, "method 'onClick'");
    flRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home, "method 'onClick'");
    btHomeView = view;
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
  }

  @Override
  public void unbind() {
    DailySignDetailActivity target = this.target;
    // A repeated call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the old view hierarchy be collected even if the
    // activity object outlives it.
    target.loadingView = null;
    target.net_err_lay = null;
    target.toolbar = null;
    target.fail_btn = null;
    target.smartRefreshLayout = null;
    target.linear_type1 = null;
    target.linear_type2 = null;
    target.tv_finish_choujiang_num = null;
    target.tv_finish_num1 = null;
    target.tv_finish_num2 = null;
    target.recycleView1 = null;
    target.recycleView2 = null;
    target.tv_today_reward = null;
    target.tv_finish1 = null;
    target.tv_finish2 = null;
    target.tv_finish3 = null;
    target.is_new_lay = null;
    target.iv_video = null;
    target.tv_getreward = null;
    target.ll_sign_task = null;
    target.flCut = null;
    target.iv_task_icon = null;
    target.tv_task_name = null;
    target.tv_task_desc = null;
    target.tv_reward = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable. The stored view references are then dropped as well.
    failBtnView.setOnClickListener(null);
    failBtnView = null;
    tvFinish1View.setOnClickListener(null);
    tvFinish1View = null;
    tvFinish2View.setOnClickListener(null);
    tvFinish2View = null;
    tvFinish3View.setOnClickListener(null);
    tvFinish3View = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvGetRewardView.setOnClickListener(null);
    tvGetRewardView = null;
    flCutView.setOnClickListener(null);
    flCutView = null;
    flRefreshView.setOnClickListener(null);
    flRefreshView = null;
    btHomeView.setOnClickListener(null);
    btHomeView = null;
    btDoingTaskView.setOnClickListener(null);
    btDoingTaskView = null;
  }
}
