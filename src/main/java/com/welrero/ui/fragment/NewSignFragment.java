/*
 * Drives a daily sign-in screen: it asks NewSignPresenter for data and renders the results that
 * the presenter hands back through the NewSignView callbacks. Start, pull-to-refresh, the retry
 * button and every visibility change call initFirstData. showFirstData fills the day list and
 * today's totals, then asks the presenter to start the sign for currentDay; the startSign callback
 * then requests progress and a sign task, which showData and showTaskDetail render. The fields
 * currentDay, rewardReady, rewardTip, dailyTaskId and taskId carry state between these callbacks
 * and the click handler, so a reward can be claimed only after showData has set rewardReady.
 */
package com.welrero.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.model.MyDailySignDetailBean;
import com.welrero.mvp.model.NewSignRewardBean;
import com.welrero.mvp.presenter.NewSignPresenter;
import com.welrero.mvp.view.NewSignView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.adapter.DailySignAdapter;
import com.welrero.utils.AdLoader;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;
import com.welrero.widget.NewSignRewardDialog;

import java.math.BigDecimal;
import java.util.List;

public class NewSignFragment extends BaseFragment implements NewSignView, WatchVideoView {

    @BindView(R.id.tv_now_day_reward)
    TextView tvNowDayReward;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.rvSign)
    RecyclerView rvSign;
    @BindView(R.id.iv_task_center)
    ImageView ivTaskCenter;
    @BindView(R.id.tv_task_name_center)
    TextView tvTaskNameCenter;
    @BindView(R.id.tv_task_amount_center)
    TextView tvTaskAmountCenter;
    @BindView(R.id.iv_task_left)
    ImageView ivTaskLeft;
    @BindView(R.id.tv_task_name_left)
    TextView tvTaskNameLeft;
    @BindView(R.id.tv_task_amount_left)
    TextView tvTaskAmountLeft;
    @BindView(R.id.iv_task_right)
    ImageView ivTaskRight;
    @BindView(R.id.tv_task_name_right)
    TextView tvTaskNameRight;
    @BindView(R.id.tv_task_amount_right)
    TextView tvTaskAmountRight;
    @BindView(R.id.bt_watch_video)
    Button btWatchVideo;
    @BindView(R.id.tv_video_total_count)
    TextView tvVideoTotalCount;
    @BindView(R.id.tv_sign_plus_count)
    TextView tvSignPlusCount;
    @BindView(R.id.tv_sign_total_count)
    TextView tvSignTotalCount;
    @BindView(R.id.tv_yesterday_amount)
    TextView tvYesterdayAmount;
    @BindView(R.id.tv_today_amount)
    TextView tvTodayAmount;
    @BindView(R.id.ll_yesterday_amount)
    LinearLayout llYesterdayAmount;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_get_reward)
    LinearLayout llGetReward;

    /**
     * Built in showFirstData and posted with event 1003 after a reward is claimed; it stays null
     * until showFirstData has run.
     */
    private String rewardTip;
    private String tomorrowReward;
    /**
     * Day number taken from now_day, sent as a string to startSign and getReward and passed to
     * DailySignAdapter.
     */
    private int currentDay = 1;
    /**
     * Overwritten only when a task carries a daily_id, so a task without one keeps the earlier id.
     */
    private String dailyTaskId;
    private String taskId;
    private HomeTaskBean currentTask;
    /**
     * Gate for the reward click; it stays false until showData sees enough finished videos and at
     * least two sign-bonus tasks.
     */
    private boolean rewardReady = false;
    private HomeDialogUtil homeDialogUtil;

    public static NewSignFragment newInstance() {
        return new NewSignFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_sign;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(activity, smartRefreshLayout);
        StatusBarUtils.setStatusBarPadding(activity, header);
        homeDialogUtil = new HomeDialogUtil(activity);
        // onRefresh calls finishRefresh right after requesting data, without waiting for the response.
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        ((NewSignPresenter) presenter).initFirstData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((NewSignPresenter) presenter).initFirstData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDailyTaskListSuccess() {
        ((NewSignPresenter) presenter).startDailyTask(dailyTaskId);
    }

    @Override
    public void downloadSuccess(int id) {
    }

    @Override
    public void getRewardSuccess(NewSignRewardBean bean) {
        List<NewSignRewardBean.CouponBeanX> coupon = bean.getCoupon();
        // With back press and outside touches both disabled, the reward dialog can close only
        // through its own controls.
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new NewSignRewardDialog(activity, coupon))
                .show();
        EventBusUtils.post(new EventBusBaseBean(1003, rewardTip));
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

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
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoadingMore() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected NewSignPresenter newPresenter() {
        return new NewSignPresenter(this);
    }

    @OnClick({R.id.fail_btn,
            R.id.tv_task_refresh,
            R.id.bt_doing_task,
            R.id.bt_watch_video,
            R.id.ll_get_reward,
            R.id.fl_get_reward})
    public void onClick(View view) {
        // Only tv_task_refresh and bt_doing_task drop taps that ClickUtils reports as too fast;
        // the other buttons act on every tap.
        switch (view.getId()) {
            case R.id.fail_btn: {
                ((NewSignPresenter) presenter).initFirstData();
                break;
            }
            case R.id.tv_task_refresh: {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ((NewSignPresenter) presenter).getSignTask(true);
                break;
            }
            case R.id.bt_doing_task: {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ((NewSignPresenter) presenter).alertHomeTask();
                break;
            }
            case R.id.bt_watch_video: {
                AdLoader.getInstance().showVideoAdWithCodeId(activity, this, "media_extra", "YOUR_AD_CODE_ID");
                break;
            }
            case R.id.ll_get_reward:
            // Both reward views share one gate, and currentDay is sent as a string by
            // concatenation, so day 3 becomes "3".
            case R.id.fl_get_reward: {
                if (!rewardReady) {
                    ToastUtils.show("请先完成签到任务");
                    return;
                }
                ((NewSignPresenter) presenter).getReward("" + currentDay);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NewSignPresenter) presenter).initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on each visibility change in either direction, so data reloads even when the
        // page is hidden; any exception from the reload is printed and swallowed.
        try {
            ((NewSignPresenter) presenter).initFirstData();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void showAlertSuccess(HomeAlertBean bean) {
        // A null bean or an empty type ends handling without any action.
        if (bean == null) return;

        if (TextUtils.isEmpty(bean.type)) {
            return;
        }
        // Types "3" and "4" show the running-task dialog and "6" the cancel dialog. Any other type
        // falls through to currentTask: task type "3" opens the screenshot detail by id, and task
        // type "4" requests the daily task list. If no task has been shown yet, nothing happens.
        if (bean.type.equals("3") || bean.type.equals("4")) {
            homeDialogUtil.showRunningTaskDialog(bean.ad, getActivity());
        } else if (bean.type.equals("6")) {
            homeDialogUtil.showCancelRunningTaskDialog(bean.ad);
        } else {
            if (currentTask != null) {
                if (currentTask.type.equals("3")) {
                    ScreenshotTaskDetailActivity.start(activity, currentTask.id);
                } else if (currentTask.type.equals("4")) {
                    ((NewSignPresenter) presenter).robDailyTaskList(dailyTaskId);
                }
            }
        }
    }

    @Override
    public void showData(MyDailySignDetailBean bean) {
        // An empty need_video or interactive_finish_count counts as "0", so when need_video is
        // empty the video part of the gate already holds.
        String needVideo = bean.need_video;
        if (TextUtils.isEmpty(needVideo)) {
            needVideo = "0";
        }
        String finishCount = bean.interactive_finish_count;
        if (TextUtils.isEmpty(finishCount)) {
            finishCount = "0";
        }
        int todayFinishCount = Integer.parseInt(bean.today_finish_check_task);

        // Example: finishCount "1", needVideo "1" and todayFinishCount 2 give true; with
        // todayFinishCount 1 the result is false.
        rewardReady = Integer.parseInt(finishCount) >= Integer.parseInt(needVideo)
                && todayFinishCount >= 2;
        tvVideoTotalCount.setText("看30秒视频");
        tvSignPlusCount.setText("｜签到加成任务" + "(" + todayFinishCount + "/2)");
        tvSignTotalCount.setText("｜视频签到任务" + "（" + finishCount + "/" + needVideo + ")");
    }

    @Override
    public void showFirstData(MyDailySignBean bean) {
        currentDay = Integer.parseInt(bean.now_day);
        String is_check = bean.is_check;
        if (!TextUtils.isEmpty(bean.is_check)) {
            // Only an is_check of exactly "0" posts event 1011 with today's reward text; a null or
            // empty value skips it.
            if (is_check.equals("0")) {
                EventBusUtils.post(new EventBusBaseBean(1011,
                        "今日签到微信秒到:" + bean.now_day_reward + "元"));
            }
        }
        // INVISIBLE rather than GONE keeps the yesterday row's space in the layout when
        // yesterday_success is not "1".
        llYesterdayAmount.setVisibility(bean.yesterday_success.equals("1") ? View.VISIBLE : View.INVISIBLE);
        tvYesterdayAmount.setText(bean.yesterday_price);
        ((NewSignPresenter) presenter).startSign("" + currentDay);

        // Sum of amount times value over all coupons. Example: one coupon with amount "2" and
        // value "0.5" plus one with amount "1" and value "1" gives 2.0.
        double couponReward = 0;
        if (bean.coupons != null && bean.coupons.size() > 0) {
            for (CouponsBean couponsBean : bean.coupons) {
                couponReward += Integer.parseInt(couponsBean.amount) * Double.parseDouble(couponsBean.coupon.value);
            }
        }

        // Using currentDay itself as the index reads the entry after today when day 1 sits at
        // index 0; for example, day 3 reads index 3. Day 7 wraps to index 0, and days up to 6 read
        // index 6, so day_list needs at least seven entries.
        int tomorrow_day = currentDay;

        // after the 7th day the cycle starts over with the first entry
        if (currentDay == 7) {
            tomorrow_day = 0;
        }
        tomorrowReward = bean.day_list.get(tomorrow_day).price;

        rewardTip = "明日签到微信秒到:" + tomorrowReward + "元";

        // On days 2 and 6 the tip adds the amount of the first coupon from the entry at index 2 or
        // 6, the same entry whose price became tomorrowReward.
        if (currentDay == 2) {
            List<CouponsBean> tmp = bean.day_list.get(2).coupons;
            if (tmp != null && tmp.size() > 0) {
                rewardTip = rewardTip + "+" + tmp.get(0).amount + "张翻倍卡";
            }
        } else if (currentDay == 6) {
            List<CouponsBean> tmp = bean.day_list.get(6).coupons;
            if (tmp != null && tmp.size() > 0) {
                rewardTip = rewardTip + "+" + tmp.get(0).amount + "张翻倍卡";
            }
        }
        // The adapter is rebuilt on every call with the full list and the current day.
        rvSign.setAdapter(new DailySignAdapter(R.layout.layout_new_sign_item, bean.day_list, currentDay));

        // Without coupons, now_day_reward is parsed directly, so the text shows the server value
        // as a double.
        double todayCount = 0;
        if (couponReward > 0) {
            // Example: now_day_reward 0.3 plus couponReward 2.0 gives 2.3.
            // Added as decimals, so the sum shows no binary float tail (0.3 + 0.6 gives 0.9, not 0.8999999999999999).
            todayCount = new BigDecimal(bean.now_day_reward).add(BigDecimal.valueOf(couponReward)).doubleValue();
        } else {
            todayCount = Double.parseDouble(bean.now_day_reward);
        }

        // When is_check is "1", llGetReward is greyed and disabled. Otherwise its text shows
        // todayCount, for example 2.3.
        if (is_check.equals("1")) {
            llGetReward.setBackgroundResource(R.drawable.shape_new_sign_wechat_over_bt_bg);
            tvSign.setText("今日奖励已领取，明日再来");
            llGetReward.setEnabled(false);
        } else {
            llGetReward.setBackgroundResource(R.drawable.shape_new_sign_wechat_bt_bg);
            tvSign.setText("签到完成领取" + todayCount + "元微信红包");
            llGetReward.setEnabled(true);
        }

        // The double is converted as-is and then rounded half-up to two places, so a couponReward
        // of 2.0 shows as "2.00".
        BigDecimal b2 = new BigDecimal(couponReward);
        String twoPoint = b2.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        btWatchVideo.setText("先领" + twoPoint + "元");
        tvNowDayReward.setText("完成一个任务，再获得" + bean.now_day_reward + "元微信奖励");
        tvTodayAmount.setText(String.valueOf(todayCount));
    }

    @Override
    public void showTaskDetail(HomeTaskBean task) {
        if (task != null) {
            // The task is kept for showAlertSuccess; all three slots show the same image, name and
            // price.
            currentTask = task;
            Glide.with(this)
                    .load(task.app_image)
                    .placeholder(R.mipmap.icon_logo)
                    .into(ivTaskCenter);
            Glide.with(this)
                    .load(task.app_image)
                    .placeholder(R.mipmap.icon_logo)
                    .into(ivTaskLeft);
            Glide.with(this)
                    .load(task.app_image)
                    .placeholder(R.mipmap.icon_logo)
                    .into(ivTaskRight);
            tvTaskNameCenter.setText(task.app_name);
            tvTaskNameLeft.setText(task.app_name);
            tvTaskNameRight.setText(task.app_name);
            tvTaskAmountCenter.setText("+" + task.price + "元");
            tvTaskAmountLeft.setText("+" + task.price + "元");
            tvTaskAmountRight.setText("+" + task.price + "元");
            if (task.daily_id != null) {
                dailyTaskId = task.daily_id;
            }
            // Always replaced, unlike dailyTaskId; startTaskSuccess reads both.
            taskId = task.id;
        }
    }

    @Override
    public void startSign() {
        ((NewSignPresenter) presenter).initData();
        ((NewSignPresenter) presenter).getSignTask(false);
    }

    @Override
    public void startTaskSuccess() {
        // Opens the task detail with the taskId and dailyTaskId stored by the most recent
        // showTaskDetail.
        ScreenshotTaskDetailActivity.startWithDailyId(activity, taskId, dailyTaskId);
    }

    @Override
    public void watchVideoSuccess() {
        ((NewSignPresenter) presenter).initFirstData();
    }
}
