/*
 * Shows one game task's details and walks the user through claiming it, installing or opening the
 * game, and collecting rewards for its subtasks. The presenter loads the task by the id from the
 * launching intent. showTaskModel then fills the header, builds one tab per non-empty task group,
 * and either robs the task, prompts a reinstall or marks the game as openable. Selecting a tab
 * copies that group into displayList, which RewardItemAdapter renders; a claim tap stores the
 * row's reward values in fields that getReward, showDoubleCard and showGetRewardSuccess read
 * later. The string flags isMeDown and isRob decide whether the main button robs, launches,
 * downloads or opens an H5 page, and downloads go through the shared DownloadManager bound to the
 * download button.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.core.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.GameTaskDetailBean;
import com.welrero.mvp.model.GameTaskDetailItemBean;
import com.welrero.mvp.model.RankInfoBean;
import com.welrero.mvp.model.RankRuleBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.GameTaskDetailPresenter;
import com.welrero.mvp.view.GameTaskDetailView;
import com.welrero.net.download.DownloadInfo;
import com.welrero.net.download.DownloadListener2;
import com.welrero.net.download.DownloadManager;
import com.welrero.net.download.DownloadObserver;
import com.welrero.ui.adapter.RankRewardAdapter;
import com.welrero.ui.adapter.RankRuleAdapter;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.ui.customview.ExpandTextView;
import com.welrero.ui.customview.NoScrollview;
import com.welrero.utils.AdConfig;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.RatingBarUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.TimeUtils;
import com.welrero.widget.FirstGuideDialog;
import com.welrero.widget.GameTaskDetailGuideDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view whose callbacks the presenter invokes, and as the countdown listener that
 * btn_refresh reports to through updateCountdown and clearCountdown.
 */
public class GameTaskDetailActivity extends BaseActivity implements GameTaskDetailView, CountDownListener {
    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.btn_refresh)
    CountDownTextView btn_refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_top)
    View layout_top;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_title_right)
    TextView layout_title_right;
    @BindView(R.id.btn_head_layout_right)
    ImageView btn_head_layout_right;
    @BindView(R.id.iv_detail)
    ImageView iv_detail;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;//任务列表
    @BindView(R.id.recycleViewRank)
    RecyclerView recycleViewRank;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.layout_rank_reward)
    View layout_rank_reward;//排行榜
    @BindView(R.id.icon_iv)
    ImageView icon_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.task_remain_tv)
    TextView task_time_remain_tv;//任务剩余
    @BindView(R.id.reward_tv)
    TextView rewards_tv;//赏金金额
    @BindView(R.id.scrollView)
    NoScrollview scrollView;//滚动控制topBar隐藏和显示
    @BindView(R.id.expandTextView)
    ExpandTextView expandTextView;//游戏简介和体验攻略
    @BindView(R.id.tv_account_data)
    TextView tv_account_data;//领奖资料
    @BindView(R.id.iv_game_rank)
    ImageView iv_game_rank;//排行榜
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.download_btn)
    TextView download_btn;//下载按钮
    @BindView(R.id.tv_redownload)
    TextView tv_redownload;//重新下载
    @BindView(R.id.iv_top)
    FloatingActionButton iv_top;
    @BindView(R.id.linear_play_exp)
    LinearLayout linear_play_exp;
    @BindView(R.id.linear_userinfo)
    LinearLayout linear_userinfo;
    /**
     * Anchor for the strategy popup; showTaskModel makes it visible once the task carries a
     * non-empty game_strategy.
     */
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    // 任务列表模式, 为TAB_MODE_DEGREE时第一项显示难度标签
    private static final int TAB_MODE_NORMAL = 0;
    private static final int TAB_MODE_DEGREE = 99;
    @BindView(R.id.radio_button_rank_reward1)
    RadioButton radio_button_rank_reward1;
    @BindView(R.id.radio_button_rank_reward2)
    RadioButton radio_button_rank_reward2;

    private RankRuleAdapter ruleAdapter;
    /**
     * Renders displayList for whichever task tab is selected; the rank tab uses recycleViewRank
     * instead.
     */
    private RewardItemAdapter taskAdapter;

    private RankRewardAdapter rankAdapter;

    /**
     * Null until the first showTaskModel call; onResume and onDestroy test it before use, while
     * the claim, button and download paths read it directly.
     */
    private GameTaskDetailBean taskDetail;

    /**
     * These three are captured from the tapped row in the task list and read later by getReward
     * and showDoubleCard, once the presenter answers.
     */
    private String rewardType;
    private String cplId;
    private String rewardValue;
    /**
     * Set only from a non-empty game_strategy; showGuide returns early while it is null or empty.
     */
    private String strategyUrl;

    private List<RankRuleBean> rankRules = new ArrayList<>();//排行奖励
    private List<RankInfoBean> rankInfos = new ArrayList<>();//排行信息
    /**
     * Compared against "0" and "1": "1" opens the installed game in onResume, while "0" triggers
     * the download reports in checkDownload and the reinstall prompt in showTaskModel.
     * showIsDownSuccess sets it to "1", and every reload overwrites it from the server.
     */
    private String isMeDown = "0";
    /**
     * "1" means the task still has to be robbed, so the main button and showTaskModel call
     * robGameTask instead of launching or downloading. It becomes "0" on rob success or on a
     * matching rob error, and every reload overwrites it.
     */
    private String isRob = "1";
    /**
     * Counts taps on btn_refresh; the third tap shows a dialog instead of reloading and resets it,
     * and onResume also resets it.
     */
    private int clickCount = 0;

    /**
     * The adapter is built on this list, so switchTab clears and refills it in place and then
     * notifies the adapter rather than replacing the list.
     */
    private List<GameTaskDetailItemBean> displayList = new ArrayList<>();
    /**
     * Per-tab copies of the task groups from the last showTaskModel; each is refilled only when
     * its group is non-empty, and only non-empty groups get a tab.
     */
    private List<GameTaskDetailItemBean> playTasks = new ArrayList<>();
    private List<GameTaskDetailItemBean> rechargeTasks = new ArrayList<>();
    private List<GameTaskDetailItemBean> timesTasks = new ArrayList<>();
    private List<GameTaskDetailItemBean> levelTasks = new ArrayList<>();

    /**
     * Set when the game is launched from showButtonClick, so that onResume reloads the task status
     * on return; showTaskModel clears it.
     */
    private boolean needReload = false;
    /**
     * Chooses the iv_top action: true makes the button jump to the bottom, false makes it scroll
     * back to the top.
     */
    private boolean atTop = true;
    /**
     * Strategy popup from showGuide; onBackPressed dismisses it first while it is showing, since
     * the popup itself ignores the back key.
     */
    private BasePopupView popupView;
    /**
     * Read by the adapter when binding: in TAB_MODE_DEGREE, row 0 gets a difficulty badge.
     * switchTab sets it for each task tab.
     */
    private int tabMode = TAB_MODE_NORMAL;
    /**
     * Coupons of the row last tapped; showGetRewardSuccess shows the plain reward dialog when this
     * is null or empty, and the card dialog otherwise.
     */
    private List<CouponsBean> coupons = new ArrayList<>();


    /**
     * Both are captured at claim time from the tapped row. A commonReward of 0 sends the claim
     * straight to getReward; otherwise double cards are fetched first.
     */
    Double wxReward;
    Double commonReward;
    /**
     * Record delivered by the observer's onDownloadInfo; tv_redownload removes it from
     * DownloadManager before restarting, and does nothing while it is null.
     */
    private DownloadInfo downloadTask;
    /**
     * Taken from android_url in showTaskModel; used by redownload and for unbinding the observer
     * in onDestroy.
     */
    private String downloadUrl;
    private Controller guideController;
    /**
     * Read once in initData from the stored user info. When true, showTaskModel shows the
     * first-game guide, then clears the flag in memory and in storage so the guide appears one
     * time.
     */
    private boolean isFirstGame;

    /**
     * Opens the task screen for taskId, stored under the extra key that getId reads. NEW_TASK lets
     * callers pass a non-activity context. No isRank extra is put, so isRank() reads false.
     */
    public static void start(Context context, String taskId) {
        Intent intent = new Intent(context, GameTaskDetailActivity.class);
        intent.putExtra("", taskId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Same as start, but records isRank. When it is true, showTaskModel selects the last tab and
     * setRankRewardList shows the rank panel.
     */
    public static void startWithRank(Context context, String taskId, boolean isRank) {
        Intent intent = new Intent(context, GameTaskDetailActivity.class);
        intent.putExtra("", taskId);
        intent.putExtra("isRank",isRank);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Binds one subtask row: reward text, optional coupon breakdown, difficulty badge, the claim
     * button's state and its click handling.
     */
    private class RewardItemAdapter extends BaseQuickAdapter<GameTaskDetailItemBean, BaseViewHolder> {

        public RewardItemAdapter(int layoutResId, List<GameTaskDetailItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTaskDetailItemBean item) {

            //金额拼接
            String rewardStr;
            // Builds the reward label from the common and WeChat parts, each added only when its
            // numeric value is positive; e.g. reward "1.5" and wx_reward "0.5" give "+1.5+0.5".
            if (item.getCommonReward() > 0) {
                rewardStr = "+" + item.reward + "";
            } else {
                rewardStr = "";
            }
            String weChatRewardStr = "";
            if (item.getWx_reward() > 0) {
                weChatRewardStr = "+" + item.wx_reward + "";
            }
            rewardStr = rewardStr + weChatRewardStr;
            //根据情况设置背景

            TextView tvReward = helper.getView(R.id.tvReward);
            TextView tvWeChatReward = helper.getView(R.id.tvWeChatReward);
            TextView tvDemoCard = helper.getView(R.id.tvDemoCard);
            TextView tvDemoAdd = helper.getView(R.id.tvDemoAdd);
            TextView tvWeChatAdd = helper.getView(R.id.tvWeChatAdd);
            TextView tvType = helper.getView(R.id.tvType);
            TextView tvGetReward = helper.getView(R.id.tv_getreward);
            LinearLayout llBg = helper.getView(R.id.llBg);

            if (item.get_coupons != null && item.get_coupons.size() > 0) {
                // Coupon worth is the first coupon's count times its unit value, e.g. amount "2"
                // and value "1.5" give 3.0; only the first entry of get_coupons is counted.
                double tvDemoCardValue = Integer.parseInt(item.get_coupons.get(0).amount) * Double.parseDouble((item.get_coupons.get(0).coupon.value));
                if (tvDemoCardValue > 0) {
                    double siglePrice = 0d;
                    if (item.getCommonReward() > 0) {
                        siglePrice += parseAmount(item.reward);
                    }
                    if (item.getWx_reward() > 0) {
                        siglePrice += parseAmount(item.wx_reward);
                    }
                    helper.setVisible(R.id.llTotalType, true);
                    double total = siglePrice + tvDemoCardValue;
                    // When coupons add value, the label is replaced by the sum of the positive
                    // reward parts plus the coupon worth: 1.5 + 0.5 + 3.0 shows "5.0" followed by
                    // the daily-limit suffix.
                    rewardStr = "" + total + "元（每日限量100份）";
                    // The breakdown shows each non-zero part in its own block, and a part that is
                    // present also shows the plus sign that joins it to the next block.
                    if (!TextUtils.isEmpty(item.reward) && parseAmount(item.reward) != 0) {
                        tvReward.setText(item.reward + "");
                        helper.setVisible(R.id.llReward, true);
                        tvWeChatAdd.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(item.wx_reward) && parseAmount(item.wx_reward) != 0) {
                        tvWeChatReward.setText(item.wx_reward + "");
                        helper.setVisible(R.id.llWeChatReward, true);
                        tvDemoAdd.setVisibility(View.VISIBLE);
                    }
                    if (tvDemoCardValue != 0) {
                        tvDemoCard.setText(tvDemoCardValue + "");
                        helper.setVisible(R.id.llDemoCard, true);
                    }
                    llBg.setBackgroundResource(R.drawable.shape_cpl_recharge_item_one_bg);
                    tvType.setVisibility(View.VISIBLE);
                    tvGetReward.setBackgroundResource(R.drawable.shape_cpl_task_bt_bg);
                }
            }
            // Only the first row gets the difficulty badge, and only on tabs that set
            // TAB_MODE_DEGREE; degree values outside "1" to "3" set no badge background.
            if (tabMode == TAB_MODE_DEGREE && helper.getLayoutPosition() == 0) {
                tvType.setVisibility(View.VISIBLE);
                if ("1".equals(item.degree)) {
                    tvType.setBackgroundResource(R.mipmap.bg_rw_nd1);
                    tvType.setText("");
                } else if ("2".equals(item.degree)) {
                    tvType.setBackgroundResource(R.mipmap.bg_rw_nd2);
                    tvType.setText("");
                } else if ("3".equals(item.degree)) {
                    tvType.setBackgroundResource(R.mipmap.bg_rw_nd3);
                    tvType.setText("");
                }
                llBg.setBackgroundResource(R.drawable.shape_cpl_recharge_item_one_bg);
            }

            // Serial numbers are one-based: position 0 shows "1".
            helper.setText(R.id.tv_serial_number, (helper.getPosition() + 1) + "")
                    .setText(R.id.tv_title, item.demand);
            ((TextView) helper.getView(R.id.tv_reward)).setText(rewardStr);
            ImageView iv_sign = helper.getView(R.id.iv_sign);
            // The sign is shown for "1" and hidden for any other non-null value.
            if (item.check_task != null) {
                iv_sign.setVisibility(item.check_task.equals("1") ? View.VISIBLE : View.GONE);
            }

            // Rows without is_play stop here, so they get neither a claim-button state nor a click
            // listener.
            if (item.is_play == null) {
                //如果不存在is_play情况,直接退出
                return;
            }
            // An incomplete task ("0") leaves the button enabled. Otherwise the button is disabled
            // when is_play is "1" and enabled for any other value.
            if ("0".equals(item.is_complete)) {
                tvGetReward.setText("");
                tvGetReward.setEnabled(true);
            } else {
                if (item.is_play.equals("1")) {
                    tvGetReward.setText("");
                    tvGetReward.setEnabled(false);
                } else {
                    tvGetReward.setText("");
                    tvGetReward.setEnabled(true);
                }
            }
            /**
             * 领取游戏任务资料
             */
            tvGetReward.setOnClickListener(v -> {
                // Ignores taps that ClickUtils reports as too fast.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Copies this row's values into activity fields, because the reward result arrives
                // later through presenter callbacks that carry no row reference.
                wxReward = item.getWx_reward();
                commonReward = item.getCommonReward();
                coupons = item.get_coupons;
                if (item.is_play != null && item.is_complete != null) {
                    /**
                     * 任务是否完成
                     */
                    if (item.is_complete.equals("1")) {
                        rewardValue = item.reward;
                        cplId = item.cpl_id;
                        rewardType = item.type;
                        // A zero common reward claims directly, with empty all and share values
                        // and the row's reward; otherwise double cards are requested and
                        // showDoubleCard continues the claim. An incomplete task goes to
                        // showTaskUnComplete.
                        if (commonReward == 0) {
                            ((GameTaskDetailPresenter) presenter).getReward(getId(), cplId, rewardType, taskDetail.account_name, "", "", item.reward);
                        } else {
                            ((GameTaskDetailPresenter) presenter).getDoubleCard(getId(), item.cpl_id);
                        }
                    } else {
                        showTaskUnComplete();
                    }
                }
            });
        }

        /**
         * Returns 0 for null or non-numeric amounts, since the caught exception covers both.
         */
        private double parseAmount(String amount) {
            double siglePrice = 0;
            try {
                siglePrice = Double.parseDouble(amount);
            } catch (Exception e) {
                // 无法解析时按0处理
            }
            return siglePrice;
        }

    }

    /**
     * Runs when the rob-success dialog closes, so the strategy popup follows it.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        showGuide();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Pull-to-refresh reloads the whole task; showTaskModel ends the refresh animation.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        ((GameTaskDetailPresenter) presenter).initData(getId());
    }

    /**
     * Matches the tab label against the fixed labels in order. The first match shows the task
     * list, copies that group into displayList and sets tabMode, and tv_recharge appears only for
     * the recharge tab. A label that matches none shows the rank panel and hides the task list.
     */
    private void switchTab(String tabName) {
        if (tabName.equals("")) {
            recycleView.setVisibility(View.VISIBLE);
            layout_rank_reward.setVisibility(View.GONE);
            tv_recharge.setVisibility(View.GONE);

            displayList.clear();
            displayList.addAll(playTasks);
            taskAdapter.notifyDataSetChanged();
            tabMode = TAB_MODE_DEGREE;
        } else if (tabName.equals("")) {
            recycleView.setVisibility(View.VISIBLE);
            layout_rank_reward.setVisibility(View.GONE);
            tv_recharge.setVisibility(View.VISIBLE);

            displayList.clear();
            displayList.addAll(rechargeTasks);
            taskAdapter.notifyDataSetChanged();
            tabMode = TAB_MODE_NORMAL;
        } else if (tabName.equals("")) {
            recycleView.setVisibility(View.VISIBLE);
            layout_rank_reward.setVisibility(View.GONE);
            tv_recharge.setVisibility(View.GONE);

            displayList.clear();
            displayList.addAll(timesTasks);
            taskAdapter.notifyDataSetChanged();
            tabMode = TAB_MODE_NORMAL;
        } else if (tabName.equals("")) {
            recycleView.setVisibility(View.VISIBLE);
            layout_rank_reward.setVisibility(View.GONE);
            tv_recharge.setVisibility(View.GONE);

            displayList.clear();
            displayList.addAll(levelTasks);
            taskAdapter.notifyDataSetChanged();
            tabMode = TAB_MODE_DEGREE;
        } else {
            recycleView.setVisibility(View.GONE);
            layout_rank_reward.setVisibility(View.VISIBLE);
            tv_recharge.setVisibility(View.GONE);
        }
    }

    /**
     * 显示游戏攻略弹窗
     **/

    private void showGuide() {
        // The popup is shifted by half the width left beside a 300dp dialog, e.g. a 1080px screen
        // where 300dp is 900px gives an offset of 90px.
        float guideWidth = 300.0F;
        int displayWidth = AdConfig.getScreenWidth(this) - AdConfig.dp2px(this, guideWidth);
        if (strategyUrl == null || strategyUrl.isEmpty()) {
            return;
        }
        // Kept in popupView so that onBackPressed can close it, because back-press dismissal is
        // switched off on the popup.
        popupView = new XPopup.Builder(this)
                .atView(flGuide)
                .offsetX(displayWidth / 2)
                .dismissOnBackPressed(false)
                .asCustom(new GameTaskDetailGuideDialog(this, strategyUrl));
        popupView.show();
    }


    /**
     * Runs after a successful rob. If the game was not downloaded through this task, it reports
     * download and install state to the presenter, then either labels the button as open or starts
     * the APK download.
     */
    private void checkDownload() {

        if (isMeDown.equals("0")) {
            ((GameTaskDetailPresenter) presenter).isDownTask(getId());
            ((GameTaskDetailPresenter) presenter).appInstall(taskDetail.title, taskDetail.android_package);
            ((GameTaskDetailPresenter) presenter).adInstall(getId());
        }
        // An installed package wins over the APK URL, so no download starts for a game that is
        // already present.
        if (DeviceInfoUtils.isPackageInstalled(taskDetail.android_package)) {
            download_btn.setText(AppConfig.btnOpenApp);
        } else if (taskDetail.isApkUrl()) {
            startDownload(taskDetail.android_url);
        }
    }

    /**
     * Keeps only the last two characters of the formatted time, e.g. a formatted value ending in
     * "09" shows "09".
     */
    @Override
    public void updateCountdown(int cnt) {
        String time = TimeUtils.formatTime(cnt);
        if (btn_refresh != null) {
            btn_refresh.setText(time.substring(time.length() - 2) + "");
        }
    }

    /**
     * Reads the task id stored by start or startWithRank; the intent must carry extras, or
     * getExtras returns null.
     */
    @Override
    public String getId() {
        return getIntent().getExtras().getString("");
    }


    /**
     * Callback used after the double-card step; sends the claim with the cplId and rewardType
     * captured from the tapped row.
     */
    @Override
    public void getReward(String all_reward, String share_reward, String is_get_reward) {
        ((GameTaskDetailPresenter) presenter).getReward(getId(), cplId, rewardType, taskDetail.account_name, all_reward, share_reward, is_get_reward);
    }

    /**
     * Each of the three load methods leaves exactly one of the loading view, the error layout and
     * the content visible.
     */
    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Boolean isRank() {
        return getIntent().getExtras().getBoolean("isRank");
    }

    @Override
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Reports true whenever the content area is visible, which onLoadSuccess sets and the other
     * two load states clear.
     */
    @Override
    public boolean isLoadingMore() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "";
    }


    /**
     * A result code of 1009 with data starts a download of its "url" extra. The H5 page is
     * launched with request code 1009, but only the result code is checked here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (resultCode == 1009) {
                startDownload(data.getStringExtra("url"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first closes a showing strategy popup, and finishes the screen only when no popup is
     * open.
     */
    @Override
    public void onBackPressed() {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.iv_top, R.id.download_btn, R.id.layout_title_right, R.id.radio_button_rank_reward1,
            R.id.radio_button_rank_reward2, R.id.btn_head_layout_right, R.id.btn_refresh, R.id.iv_game_rank,
            R.id.iv_detail, R.id.fail_btn,R.id.tv_redownload, R.id.fl_guide
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // iv_top toggles: away from the top it scrolls smoothly to the top, and at the top
                // it jumps to the bottom.
                if (!atTop) {
                    scrollView.smoothScrollTo(0, 0);
                } else {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
                break;
            case R.id.download_btn:
                showButtonClick();
                break;
            case R.id.layout_title_right:
                GameStepActivity.start(this);
                break;
            case R.id.radio_button_rank_reward2://排行榜
                recycleViewRank.setAdapter(rankAdapter);
                break;
            case R.id.radio_button_rank_reward1://奖励
                recycleViewRank.setAdapter(ruleAdapter);
                break;
            case R.id.btn_head_layout_right:
                //联系客服
                DialogUtils.showContactOfficialDialog(this);
                break;
            case R.id.tv_redownload://重新下载
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Redownload removes the previous download record before fetching the same URL
                // again; without a record from onDownloadInfo, the tap does nothing.
                if (downloadTask != null) {
                    DownloadManager.getInstance().remove(downloadTask);
                    startDownload(downloadUrl);
                }
                break;
            case R.id.btn_refresh:
                //刷新任务状态
                btn_refresh.startCountDown(10L, this);
                // Every tap restarts a countdown of 10 on the button. Taps one and two reload the
                // task, and the third shows a dialog instead and restarts the count.
                clickCount++;
                if (clickCount >= 3) {
                    DialogUtils.showGameRefreshDialog(this, "",
                            "", "");
                    clickCount = 0;
                } else {
                    showLoading18();
                    ((GameTaskDetailPresenter) presenter).initData(getId());
                }
                break;
            case R.id.iv_game_rank:
                //排行榜
                TaskRankActivity.start(this);
                break;
            case R.id.iv_detail:
                //显示游戏详情
                DialogUtils.showGameDetailDialog(this, taskDetail);
                break;
            case R.id.fail_btn:
                //点击刷新
                ((GameTaskDetailPresenter) presenter).initData(getId());
                break;
            case R.id.fl_guide:
                //点击游戏攻略
                showGuide();
                break;
        }
    }

    /**
     * Unbinds the download observer for downloadUrl, which is set in the same showTaskModel call
     * that sets taskDetail.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(taskDetail!=null) {
            DownloadManager.getInstance().unbind(downloadUrl);
        }
    }

    /**
     * Returning from the game reloads the status when needReload is set. Separately, an installed
     * game downloaded through this task shows the open label and the user-info block.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clickCount = 0;
        //返回界面重新加载
        if (needReload && presenter != null) {
            ((GameTaskDetailPresenter) presenter).initData(getId());
        }
        //已安装时显示打开按钮
        if (taskDetail != null && DeviceInfoUtils.isPackageInstalled(taskDetail.android_package)) {
            // Both views are checked for null before use, because this can run before binding has
            // produced them.
            if (isMeDown.equals("1")) {
                //设置文本展示内容
                if(download_btn!=null) {
                    download_btn.setText(AppConfig.btnOpenApp);
                }
                if(linear_userinfo!=null) {
                    linear_userinfo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_task_details;
    }

    /**
     * Sets up status-bar padding, both lists and their adapters, and the scroll and tab listeners,
     * then requests the task; the results arrive in showTaskModel and the rank setters.
     */
    @Override
    protected void initData() {
        //设置透明状态栏
        StatusBarUtils.setTransparent(this);
        //设置透明的头部状态栏
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        //设置布局的偏移量
        StatusBarUtils.setStatusBarPadding(this, layout_top);
        StatusBarUtils.setStatusBarPadding(this, header);
        tv_redownload.setText(Html.fromHtml(""));
        //设置评分控件
        RatingBarUtils.init(ratingBar);
        isFirstGame = UserInfo.getUserInfo().isIs_first_game();
        Glide.with(MyApplication.getInstance().getAppContext()).load(R.mipmap.game_rank).into(iv_game_rank);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The task adapter is attached now; the rank adapters are only created here, and
        // setRankRewardList or the rank radio buttons attach them later.
        taskAdapter = new RewardItemAdapter(R.layout.screenshot_cpl_task_reward_item, displayList);
        recycleView.setAdapter(taskAdapter);
        recycleViewRank.setLayoutManager(new LinearLayoutManager(this));

        ruleAdapter = new RankRuleAdapter(R.layout.screenshot_cpl_rank_reward_rule_item_lay, rankRules);
        rankAdapter = new RankRewardAdapter(R.layout.screenshot_cpl_rank_reward_rank_item, rankInfos);
        //自定义滚动控件
        scrollView.setOnScrollChangeListener(new NoScrollview.OnScrollListener() {
            // At the top, the toolbar turns transparent with white icons and iv_top shows its
            // bottom icon.
            @Override
            public void onScrollToTop() {
                toolbar.setBackgroundResource(R.color.transparent);
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                titleView.setTextColor(getResources().getColor(R.color.white));
                layout_title_right.setTextColor(getResources().getColor(R.color.white));
                iv_top.setImageResource(R.mipmap.icon_bottom);
                btn_head_layout_right.setImageResource(R.mipmap.btn_xsrw_kefu);
                atTop = true;
            }

            @Override
            public void onScrollToBottom() {
                iv_top.setImageResource(R.mipmap.icon_top);
                atTop = false;
            }

            // Only scroll steps larger than 15px change state; e.g. going from oldY 100 to y 120
            // turns the toolbar white with black icons, while steps of 15px or less are ignored.
            @Override
            public void onScroll(int x, int y, int oldX, int oldY) {
                if (oldY < y) {
                    if (y - oldY > 15) {
                        //需要超过设定值才能显示
                        iv_top.setImageResource(R.mipmap.icon_top);
                        atTop = false;
                        //向上滑动,显示topbar
                        toolbar.setBackgroundResource(R.color.white);
                        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                        titleView.setTextColor(getResources().getColor(R.color.black));
                        layout_title_right.setTextColor(getResources().getColor(R.color.black));
                        btn_head_layout_right.setImageResource(R.mipmap.icon_kefu);
                        iv_top.setImageResource(R.mipmap.icon_bottom);
                    }
                } else if (oldY > y) {
                    // Scrolling back by more than 15px sets atTop to true but keeps the white
                    // toolbar; only onScrollToTop restores the transparent one.
                    if (oldY - y > 15) {
                        iv_top.setImageResource(R.mipmap.icon_bottom);
                        atTop = true;
                    }
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Tabs are identified by the text of their custom view, which showTaskModel sets when it
        // builds each tab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tabName);
                String s = tvTabName.getText().toString();
                switchTab(s);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ((GameTaskDetailPresenter) presenter).initData(getId());
    }


    /**
     * A null or empty list keeps the previous ranking.
     */
    @Override
    public void setRankInfoList(List<RankInfoBean> rankInfoList) {
        if (rankInfoList == null || rankInfoList.size() == 0) {
            return;
        }
        rankInfos.clear();
        rankInfos.addAll(rankInfoList);
        rankAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the reward rules in recycleViewRank. The rank panel is hidden first and shown again
     * only when the screen was opened with isRank.
     */
    @Override
    public void setRankRewardList(List<RankRuleBean> rankRewardList) {
        layout_rank_reward.setVisibility(View.GONE);
        rankRules.clear();
        rankRules.addAll(rankRewardList);
        recycleViewRank.setAdapter(ruleAdapter);
        ruleAdapter.notifyDataSetChanged();
        tv_recharge.setVisibility(View.GONE);
        if (isRank() && layout_rank_reward.getVisibility() == View.GONE) {
            layout_rank_reward.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main button: robs while isRob is "1". Otherwise it launches the installed game and reloads
     * on return, downloads the APK, or opens the H5 page for a result.
     */
    @Override
    public void showButtonClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (isRob.equals("1")) {
            ((GameTaskDetailPresenter) presenter).robGameTask(getId());//抢任务
        } else {
            if (DeviceInfoUtils.isPackageInstalled(taskDetail.android_package)) {
                DeviceInfoUtils.launchApp(this, taskDetail.android_package);
                needReload = true;
                ((GameTaskDetailPresenter) presenter).openTask(getId());
            } else if (taskDetail.isApkUrl()) {
                startDownload(taskDetail.android_url);
            } else if (taskDetail.isH5()) {
                startActivityForResult(WebviewActivity.createIntent(this,
                        taskDetail.title, taskDetail.h5_url, "normaltype"), 1009);

            }
        }
    }

    /**
     * Keeps only cards whose can_use is "1". With none usable, the claim goes straight to
     * getReward with the captured reward value; otherwise the card dialog is shown with this
     * activity as its callback.
     */
    @Override
    public void showDoubleCard(DoubleCardBean doubleCardBean) {
        List displayData = new ArrayList();
        for (int i = 0; i < doubleCardBean.data.size(); i++) {
            if (doubleCardBean.data.get(i).can_use != null && doubleCardBean.data.get(i).can_use.equals("1")) {
                displayData.add(doubleCardBean.data.get(i));
            }
        }
        if (displayData.size() == 0) {
            getReward("", "", rewardValue);
            return;
        }
        DialogUtils.showDoubleCardDialog(this, displayData, rewardValue, this);
    }

    /**
     * Only this one error message opens a non-closable dialog; other errors show nothing here.
     */
    @Override
    public void showGameDetailError(String error) {
        if (error.equals("该游戏已在别的渠道下载！")) {
            DialogUtils.showNonClosableDialog(this, error);
            return;
        }
    }

    /**
     * 领取奖励成功
     */
    @Override
    public void showGetRewardSuccess(String rewardNum) {
        ((GameTaskDetailPresenter) presenter).initData(getId());//重新获取任务状态
        // Reloads the task state, then picks the dialog by the coupons captured at claim time. The
        // card dialog gets the common reward and the parsed reward plus the WeChat part, e.g.
        // "2.0" and 0.5 give 2.5.
        if (coupons == null || coupons.size() == 0) {
            DialogUtils.showRewardDialog(this, rewardNum);
        } else {
            DialogUtils.showGamePlayCardDialog(this, commonReward, Double.parseDouble(rewardNum) + wxReward, coupons, false);
        }
    }

    /**
     * Presenter confirmation that the download is recorded; from then on, checks treat the game as
     * downloaded through this task.
     */
    @Override
    public void showIsDownSuccess() {
        isMeDown = "1";
    }

    /**
     * An error containing the fixed marker text sets isRob to "0", so later taps stop robbing; any
     * other error leaves the flag as it is.
     */
    @Override
    public void showRobFaild(String error) {
        if (error.contains("")) {
            isRob = "0";
        }
    }

    /**
     * Notifies other screens with event 1005, shows the success dialog whose dismissal opens the
     * strategy popup, and continues with checkDownload.
     */
    @Override
    public void showRobSuccess() {
        isRob = "0";
        EventBusUtils.post(new EventBusBaseBean(1005));
        DialogUtils.showRobTaskSuccessDialog(this).setOnDismissListener(dialog -> onDialogDismiss(dialog));
        checkDownload();
    }

    /**
     * Fills the screen from a loaded task: flags, one tab per non-empty group, header, then the
     * install and rob decisions and the first-game guide.
     */
    @Override
    public void showTaskModel(GameTaskDetailBean task) {
        //游戏的详情
        smartRefreshLayout.finishRefresh();
        hideLoading3();
        needReload = false;

        taskDetail = task;
        // The flags are overwritten on each load, so values that presenter callbacks changed last
        // only until the next reload.
        isMeDown = taskDetail.is_me_down;
        if (task.game_strategy != null && !task.game_strategy.isEmpty()) {
            strategyUrl = task.game_strategy;
            flGuide.setVisibility(View.VISIBLE);
        }
        isRob = task.is_rob;
        downloadUrl = task.android_url;

        // The redownload link is hidden for H5 tasks and for games that are already installed.
        if (task.isH5() || DeviceInfoUtils.isPackageInstalled(task.android_package)) {
            tv_redownload.setVisibility(View.INVISIBLE);
        }
        // Tabs are rebuilt in a fixed order: play, recharge, times, level, rank. tabMode ends at
        // the value of the last group added, and switchTab below then sets it for the first tab.
        tabLayout.removeAllTabs();

        if (task.play_task != null && task.play_task.size() != 0) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_game_tabitem);
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tabName);
            tvTabName.setText("");
            tabLayout.addTab(tab);
            playTasks.clear();
            playTasks.addAll(task.play_task);
            tabMode = TAB_MODE_DEGREE;
        }
        if (task.recharge_task != null && task.recharge_task.size() != 0) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_game_tabitem);
            View tabCustomView = tab.getCustomView();
            TextView tvTabName = tabCustomView.findViewById(R.id.tv_tabName);
            View tvRecharge = tabCustomView.findViewById(R.id.tv_recharge);
            tvRecharge.setVisibility(View.VISIBLE);
            tvTabName.setText("");
            tabLayout.addTab(tab);
            rechargeTasks.clear();
            rechargeTasks.addAll(task.recharge_task);
            tabMode = TAB_MODE_NORMAL;
        }
        if (task.times_task != null && task.times_task.size() != 0) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_game_tabitem);
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tabName);
            tvTabName.setText("");
            tabLayout.addTab(tab);
            timesTasks.clear();
            timesTasks.addAll(task.times_task);
            tabMode = TAB_MODE_NORMAL;
        }
        if (task.level_task != null && task.level_task.size() != 0) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_game_tabitem);
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tabName);
            tvTabName.setText("");
            tabLayout.addTab(tab);
            levelTasks.clear();
            levelTasks.addAll(task.level_task);
            tabMode = TAB_MODE_DEGREE;
        }
        if (task.rank_task != null && task.rank_task.size() != 0) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_game_tabitem);
            TextView tvTabName = tab.getCustomView().findViewById(R.id.tv_tabName);
            tvTabName.setText("");
            tabLayout.addTab(tab);
            tabMode = TAB_MODE_NORMAL;
        }
        // The first tab's data is loaded directly through switchTab, using the label that was just
        // set on it.
        if (tabLayout.getTabCount() > 0) {
            TextView tvTabName = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tabName);
            switchTab(tvTabName.getText().toString());
        }
        Glide.with(getApplicationContext()).load(task.app_image).apply(RequestOptions
                .bitmapTransform(new RoundedCorners(5))).into(icon_iv);
        // end_at is shown as the number of days remaining, highlighted in blue.
        task_time_remain_tv.setText(Html.fromHtml("任务剩余<font color= #0083FF>" + task.end_at + "</font>天"));
        name_tv.setText(task.title);
        rewards_tv.setText(task.all_price + "");
        if (TextUtils.isEmpty(task.desc)) {
            linear_play_exp.setVisibility(View.GONE);
        } else {
            expandTextView.setText(task.desc);
        }
        //领取资料
        tv_account_data.setText(TextUtils.isEmpty(task.account_data) ? "" : Html.fromHtml(task.account_data));
        //判断任务状态,是否满足任务要求
        if (isMeDown.equals("0") && DeviceInfoUtils.isPackageInstalled(taskDetail.android_package)) {
            //已安装但不是通过本任务下载
            DialogUtils.showReinstallDialog(this, taskDetail.android_package);
        } else {
            //判断是否抢任务
            if (isRob.equals("1")) {
                ((GameTaskDetailPresenter) presenter).robGameTask(getId());
            } else {
                //判断设备中是否安装了游戏
                if (DeviceInfoUtils.isPackageInstalled(taskDetail.android_package)) {
                    download_btn.setText(AppConfig.btnOpenApp);
                }
            }
        }
        // The user-info block shows only when the game is installed; on a first game, both it and
        // the play-experience block are forced visible.
        linear_userinfo.setVisibility(DeviceInfoUtils.isPackageInstalled(taskDetail.android_package) ? View.VISIBLE : View.GONE);
        if(isFirstGame){
            linear_play_exp.setVisibility(View.VISIBLE);
            linear_userinfo.setVisibility(View.VISIBLE);
        }
        // The guide is shown once: the flag is cleared in memory and in the stored user info, and
        // saved before the guide is shown.
        if(isFirstGame) {
            //生成引导界面
            guideController =   FirstGuideDialog.create(this);
            isFirstGame = false;
            UserInfo.getUserInfo().setIs_first_game(false);
            UserInfo.saveFirstGame();
            guideController.show();
        }
        // When opened with isRank, the last tab is selected, which is the rank tab whenever the
        // task has rank data.
        if (isRank()) {
            //跳到最后一个tab
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        }

    }

    /**
     * An incomplete task opens the game when it is installed; otherwise a dialog explains what is
     * missing.
     */
    @Override
    public void showTaskUnComplete() {
        if (DeviceInfoUtils.isPackageInstalled(taskDetail.android_package)) {
            //已安装
            download_btn.setText(AppConfig.btnOpenApp);
            DeviceInfoUtils.launchApp(this, taskDetail.android_package);
        } else {
            DialogUtils.showTaskUnCompleteDialog(this, taskDetail.title, this);
        }
    }

    /**
     * The observer binds download progress to download_btn. Only onDownloadInfo is handled, to
     * keep the record that tv_redownload needs.
     */
    @Override
    public void startDownload(String url) {
        DownloadManager.getInstance().download(url, new DownloadObserver()
                .bindTextView(download_btn).setListener(new DownloadListener2() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete(String fileName) {

            }

            @Override
            public void onProgress(int prog) {

            }

            @Override
            public void onDownloadInfo(DownloadInfo downloadInfo) {
                downloadTask = downloadInfo;
            }
        }));
    }

    /**
     * Factory used by createPresenter; the casts to GameTaskDetailPresenter throughout the class
     * rely on it.
     */
    protected GameTaskDetailPresenter newPresenter() {
        return new GameTaskDetailPresenter(this);
    }

    /**
     * Empties the refresh button's label when the countdown ends.
     */
    @Override
    public void clearCountdown() {
        if (btn_refresh != null) {
            btn_refresh.setText("");
        }
    }


}
