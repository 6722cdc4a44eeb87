/*
 * Binds GameTaskDetailActivity's view fields and click handling to a view hierarchy in Butter
 * Knife's generated style, and undoes that binding on request. The constructor looks up each
 * required view in source by resource ID and casts it where the field needs a concrete type. For
 * twelve views it also installs a debouncing listener that forwards clicks to the activity's
 * single onClick method. Those twelve views are kept in fields here, so unbind can detach their
 * listeners after clearing the activity's fields. Construction must finish before unbind, and
 * unbind can succeed only once for each binding.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.ui.customview.ExpandTextView;
import com.welrero.ui.customview.NoScrollview;

public class GameTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a second unbind uses that null to detect
   * that it has already run.
   */
  private GameTaskDetailActivity target;

  /**
   * These views received click listeners and are held so unbind can remove each listener. The
   * activity's own fields could not reach fail_btn, because it has no field.
   */
  private View downloadBtnView;
  private View refreshBtnView;
  private View rankReward2View;
  private View rankReward1View;
  private View ivTopView;
  private View ivGameRankView;
  private View layoutTitleRightView;
  private View redownloadView;
  private View headLayoutRightView;
  private View ivDetailView;
  private View flGuideView;
  private View failBtnView;

  /**
   * Each lookup runs eagerly and in order, so a missing or mistyped view aborts the binding at the
   * first bad ID. Views bound before that point stay assigned.
   */
  public GameTaskDetailActivity_ViewBinding(GameTaskDetailActivity target, View source) {
    this.target = target;
    // Scratch variable, reused for each view that both fills a field and gets a listener.
    View view;

    // findRequiredView throws, quoting the description string, if the ID is absent from source. A
    // layout missing any of these views therefore fails at bind time rather than later through a
    // null field.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.net_err_lay = Utils.findRequiredView(source, R.id.net_err_lay, "field 'net_err_lay'");
    // The AsType variant also checks the class and throws if the view found is not a
    // SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollview.class);
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    // For clickable views the lookup and the cast are split. The plain View is kept for the
    // listener field, and castView produces the typed field.
    view = Utils.findRequiredView(source, R.id.download_btn, "field 'download_btn' and method 'onClick'");
    target.download_btn = Utils.castView(view, R.id.download_btn, "field 'download_btn'", TextView.class);
    downloadBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick. Every handler in this class routes into the same target.onClick, which has to tell
    // the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // The field name and the resource ID differ here (rewards_tv and reward_tv). The same holds
    // for task_time_remain_tv with task_remain_tv and for ratingBar with ratingbar, so search by
    // the ID when editing the layout.
    target.rewards_tv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'rewards_tv'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expandTextView, "field 'expandTextView'", ExpandTextView.class);
    target.linear_play_exp = Utils.findRequiredViewAsType(source, R.id.linear_play_exp, "field 'linear_play_exp'", LinearLayout.class);
    target.task_time_remain_tv = Utils.findRequiredViewAsType(source, R.id.task_remain_tv, "field 'task_time_remain_tv'", TextView.class);
    target.recycleViewRank = Utils.findRequiredViewAsType(source, R.id.recycleViewRank, "field 'recycleViewRank'", RecyclerView.class);
    target.layout_rank_reward = Utils.findRequiredView(source, R.id.layout_rank_reward, "field 'layout_rank_reward'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    // The cast requires the layout to declare btn_refresh as the custom CountDownTextView, or
    // binding throws here.
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", CountDownTextView.class);
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_account_data = Utils.findRequiredViewAsType(source, R.id.tv_account_data, "field 'tv_account_data'", TextView.class);
    // Both rank-reward radio buttons share onClick. Any switching of checked state between them is
    // left to the activity.
    view = Utils.findRequiredView(source, R.id.radio_button_rank_reward2, "field 'radio_button_rank_reward2' and method 'onClick'");
    target.radio_button_rank_reward2 = Utils.castView(view, R.id.radio_button_rank_reward2, "field 'radio_button_rank_reward2'", RadioButton.class);
    rankReward2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_rank_reward1, "field 'radio_button_rank_reward1' and method 'onClick'");
    target.radio_button_rank_reward1 = Utils.castView(view, R.id.radio_button_rank_reward1, "field 'radio_button_rank_reward1'", RadioButton.class);
    rankReward1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linear_userinfo = Utils.findRequiredViewAsType(source, R.id.linear_userinfo, "field 'linear_userinfo'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", FloatingActionButton.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_game_rank, "field 'iv_game_rank' and method 'onClick'");
    target.iv_game_rank = Utils.castView(view, R.id.iv_game_rank, "field 'iv_game_rank'", ImageView.class);
    ivGameRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layout_title_right' and method 'onClick'");
    target.layout_title_right = Utils.castView(view, R.id.layout_title_right, "field 'layout_title_right'", TextView.class);
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redownload, "field 'tv_redownload' and method 'onClick'");
    target.tv_redownload = Utils.castView(view, R.id.tv_redownload, "field 'tv_redownload'", TextView.class);
    redownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    view = Utils.findRequiredView(source, R.id.btn_head_layout_right, "field 'btn_head_layout_right' and method 'onClick'");
    target.btn_head_layout_right = Utils.castView(view, R.id.btn_head_layout_right, "field 'btn_head_layout_right'", ImageView.class);
    headLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'iv_detail' and method 'onClick'");
    target.iv_detail = Utils.castView(view, R.id.iv_detail, "field 'iv_detail'", ImageView.class);
    ivDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is flGuide while the ID is fl_guide. The description strings use the field name.
    view = Utils.findRequiredView(source, R.id.fl_guide, "field 'flGuide' and method 'onClick'");
    target.flGuide = Utils.castView(view, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
    flGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fail_btn is bound only for its click handler and has no field in the activity, so
    // failBtnView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.fail_btn, "method 'onClick'");
    failBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied into a local before the field is nulled. The clears below still reach the
    // activity, while this binding already reports itself as cleared.
    GameTaskDetailActivity target = this.target;
    // A second call throws here instead of failing on the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity no longer holds the view hierarchy after
    // unbinding.
    target.loadingView = null;
    target.net_err_lay = null;
    target.smartRefreshLayout = null;
    target.header = null;
    target.scrollView = null;
    target.icon_iv = null;
    target.download_btn = null;
    target.name_tv = null;
    target.rewards_tv = null;
    target.expandTextView = null;
    target.linear_play_exp = null;
    target.task_time_remain_tv = null;
    target.recycleViewRank = null;
    target.layout_rank_reward = null;
    target.btn_refresh = null;
    target.tv_account_data = null;
    target.radio_button_rank_reward2 = null;
    target.radio_button_rank_reward1 = null;
    target.linear_userinfo = null;
    target.ratingBar = null;
    target.iv_top = null;
    target.toolbar = null;
    target.tv_recharge = null;
    target.iv_game_rank = null;
    target.tabLayout = null;
    target.recycleView = null;
    target.layout_title_right = null;
    target.tv_redownload = null;
    target.layout_top = null;
    target.btn_head_layout_right = null;
    target.iv_detail = null;
    target.flGuide = null;

    // Removing each listener cuts the link from the view back to the anonymous listener, which
    // captured target. Each stored view is then nulled as well.
    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    rankReward2View.setOnClickListener(null);
    rankReward2View = null;
    rankReward1View.setOnClickListener(null);
    rankReward1View = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivGameRankView.setOnClickListener(null);
    ivGameRankView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    redownloadView.setOnClickListener(null);
    redownloadView = null;
    headLayoutRightView.setOnClickListener(null);
    headLayoutRightView = null;
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    flGuideView.setOnClickListener(null);
    flGuideView = null;
    failBtnView.setOnClickListener(null);
    failBtnView = null;
  }
}
