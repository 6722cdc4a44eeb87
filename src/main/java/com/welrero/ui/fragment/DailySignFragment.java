/*
 * Shows a seven-day sign-in strip and a list of reward tasks, and lets the user sign in, watch
 * reward videos and claim task rewards. A reload goes through presenter.initData, which reports
 * back through onLoadStart/onLoadSuccess/onLoadFailure and showData; showData fills the day
 * labels, sorts the tasks and refreshes the adapter. Signing in calls presenter.startSign, and the
 * presenter answers through startSign(), which opens the detail screen. Claims go through
 * presenter.getReward and end in getRewardSuccess or getRewardFaild. Fields such as currentDay,
 * pendingPrice, intervalVideo, rewardAwaiting and signPending carry state from one of these
 * callbacks to the next.
 */
package com.welrero.ui.fragment;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.GetRewardBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.presenter.MyDailySignPresenter;
import com.welrero.mvp.view.MyDailySignView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.ui.activity.DailySignDetailActivity;
import com.welrero.ui.activity.LottoActivity;
import com.welrero.ui.activity.NanFengGameActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.utils.AdConfig;
import com.welrero.utils.AdLoader;
import com.welrero.utils.BannerAdLoader;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's sign-in view and as the ad loader's video callback target, so ad
 * completions and presenter results both arrive here on the fragment.
 */
public class DailySignFragment extends BaseFragment<MyDailySignPresenter> implements MyDailySignView, WatchVideoView {

    @BindView(R.id.tv_reward1)
    TextView tv_reward1;
    @BindView(R.id.tv_reward2)
    TextView tv_reward2;
    @BindView(R.id.tv_reward3)
    TextView tv_reward3;
    @BindView(R.id.tv_reward4)
    TextView tv_reward4;
    @BindView(R.id.tv_reward5)
    TextView tv_reward5;
    @BindView(R.id.tv_reward6)
    TextView tv_reward6;
    @BindView(R.id.tv_reward7)
    TextView tv_reward7;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_reward_3)
    TextView tv_reward_3;
    @BindView(R.id.tv_reward_7)
    TextView tv_reward_7;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.fail_btn)
    View fail_btn;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.flBannerContainer)
    FrameLayout mExpressContainer;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Day label views in day order; showData indexes this list with each day_list position, so
     * day_list must have no more than seven entries.
     */
    private List<TextView> rewardTextViews = new ArrayList<>();
    /**
     * Day marker views in the same order; the first currentDay entries are highlighted.
     */
    private List<View> rewardViews = new ArrayList<>();
    /**
     * One-based day count taken from now_day; because day_list is zero-based, this same number is
     * the index of tomorrow's entry.
     */
    private int currentDay = 1;//当前天
    private List<MyDailySignBean.ExtListBean> taskList = new ArrayList<>();
    private SignTaskAdapter adapter;
    private String tomorrowPrice;
    private String nowDayReward;
    private String tomorrowRewardText = "";
    /**
     * Server flags kept as "0"/"1" strings; a new value is taken only when the server sends a
     * non-empty one, so an empty field keeps the last known value.
     */
    private String isNew = "0", isCheck = "0";
    /**
     * Set when the sign-button guide is dismissed; startSign reads it once to open the detail
     * screen with the extra flag, then clears it.
     */
    private boolean signPending = false;
    int clickCount = 0;
    /**
     * Guards the automatic claim in convert, which runs on every bind, so that only one getReward
     * request is outstanding until success or failure clears it.
     */
    private boolean rewardAwaiting = false;
    /**
     * Amount shown in the reward dialog; it is set just before each getReward call because the
     * success callback gets no task reference.
     */
    private String pendingPrice;
    /**
     * Interval of the task last acted on; a value above zero selects the interval ad slot and the
     * random-reward dialog.
     */
    private int intervalVideo;

    @Override
    protected MyDailySignPresenter createPresenter() {
        return new MyDailySignPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydailysign;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Event code 100111 starts the sign-button guide, and code 1015 starts the task-row guide.
     */
    @Override
    protected void onBusEvent(EventBusBaseBean busBaseBean) {
        super.onBusEvent(busBaseBean);
        if(busBaseBean.getCode() == 100111){
            showSignButtonGuide();
        }else if(busBaseBean.getCode() == 1015){
            showScrollGuide();
        }
    }

    @Override
    protected void onVisible() {
        // Keeps the nested task list from taking focus, so it cannot pull the outer scroll view to
        // itself.
        recycleView.setFocusable(false);
    }

    /**
     * The day view lists and the adapter are built before presenter.initData, so the first
     * showData can fill labels and notify the adapter.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(mActivity, smartRefreshLayout);
        StatusBarUtils.setStatusBarMargin(mActivity, header);
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        rewardTextViews.add(tv_reward1);
        rewardTextViews.add(tv_reward2);
        rewardTextViews.add(tv_reward3);
        rewardTextViews.add(tv_reward4);
        rewardTextViews.add(tv_reward5);
        rewardTextViews.add(tv_reward6);
        rewardTextViews.add(tv_reward7);

        rewardViews.add(view1);
        rewardViews.add(view2);
        rewardViews.add(view3);
        rewardViews.add(view4);
        rewardViews.add(view5);
        rewardViews.add(view6);
        rewardViews.add(view7);
        recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SignTaskAdapter(R.layout.adapter_dailysigntask, taskList);
        recycleView.setAdapter(adapter);
        presenter.initData();
        BannerAdLoader.getInstance().showBannerAt(mActivity, mExpressContainer, AdConfig.getBannerHeight(mActivity, AdConfig.getBannerWidth(mActivity)));
        // Child clicks reach onTaskChildClick only for views a row registered with
        // addOnClickListener; the claim button does that for tv_video before it calls
        // performClick.
        adapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onTaskChildClick(adapter, view, position));
    }

    /**
     * Plays a reward video from the interval slot or the money slot, chosen by the intervalVideo
     * value the claim button stored. Completion comes back through watchVideoSuccess, which
     * reloads the counts.
     */
    private void onTaskChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.tv_video) {
            if (intervalVideo > 0) {
                AdLoader.getInstance().showVideoAdWithCodeId(mActivity, DailySignFragment.this, "interval_video", "YOUR_INTERVAL_VIDEO_CODE_ID");
            } else {
                AdLoader.getInstance().showVideoAdWithCodeId(mActivity, DailySignFragment.this, "money", "YOUR_MONEY_VIDEO_CODE_ID");
            }
            clickCount = clickCount + clickCount;
        }
    }

    public class SignTaskAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MyDailySignBean.ExtListBean, com.chad.library.adapter.base.BaseViewHolder> {

        public SignTaskAdapter(int layoutResId, List<MyDailySignBean.ExtListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MyDailySignBean.ExtListBean item) {
            CountdownView tvCountdown;
            String getReward;
            String subTitle;
            final int todayFinishCount = Integer.parseInt(item.today_count);//今日完成次数
            final int totalFinishAd = Integer.parseInt(item.finish_count);//总完成任务数
            final int videoCount = Integer.parseInt(item.video_count);
            final Double todayPrice = Double.parseDouble(item.today_reward);//今天已赚的
            final Double shouldGetReward = TextUtils.isEmpty(item.get_reward) ? 0.0 : Double.parseDouble(item.get_reward);//应该获得
            //大于0走广告类型
            if (videoCount > 0) {
                if (item.interval_video > 0) {
                    getReward = "拼人品，开大奖";
                    subTitle = "每观看一次完整视频并下载，最高可获取0.3元奖励！";
                    helper.setGone(R.id.ivIconLimit, true);
                    helper.setGone(R.id.ivIconNew, false);
                    helper.setGone(R.id.ivIconHot, false);
                    // Claims automatically once today's interval views reach video_count, with no
                    // click needed. Example: video_count 3 and today_interval_video_count 3 fire
                    // one getReward, and rebinds are skipped while rewardAwaiting is set.
                    if (!rewardAwaiting && Integer.parseInt(item.today_interval_video_count) >= videoCount) {
                        pendingPrice = item.price;
                        rewardAwaiting = true;
                        presenter.getReward(item.id);
                    }
                } else {
                    getReward = "观看" + item.video_count + "次完整视频";
                    subTitle = "观看次数" + item.today_finish_video_count + "/" + item.video_count;
                    helper.setGone(R.id.ivIconNew, true);
                    helper.setGone(R.id.ivIconHot, true);
                    helper.setGone(R.id.ivIconLimit, false);
                }
            } else {
                helper.setGone(R.id.ivIconLimit, false);
                helper.setGone(R.id.ivIconNew, false);
                helper.setGone(R.id.ivIconHot, false);
                // A finish_count of zero marks an earnings goal; any other value is the required
                // number of finished tasks.
                if (totalFinishAd == 0) {
                    getReward = "今日赚取金额>=" + item.get_reward;
                    subTitle = "今日已赚" + item.today_reward + "/" + item.get_reward;
                } else {
                    getReward = "今日累计完成任务>=" + item.finish_count;
                    subTitle = "完成次数" + todayFinishCount + "/" + totalFinishAd;
                }
            }
            helper.setText(R.id.tv_total_num, getReward)
                    .setText(R.id.tv_finish_num, subTitle);
            tvCountdown = helper.getView(R.id.tvCountdown);
            TextView getRewardBt = helper.getView(R.id.tv_getreward);
            // Interval rows with remain_time above zero are cooling down: the button is disabled
            // and a countdown runs. remain_time is in seconds, so 90 starts a 90000 ms countdown.
            if (item.interval_video > 0) {
                if (item.remain_time <= 0) {
                    tvCountdown.setVisibility(View.GONE);
                    getRewardBt.setBackgroundResource(R.drawable.shape_sign_list_item_bt_bg);
                    helper.setVisible(R.id.tv_price, true);
                    helper.setText(R.id.tv_price, "限时每" + item.interval_video + "分钟领取");
                    getRewardBt.setText("领取随机奖励");
                    getRewardBt.setEnabled(true);

                } else {
                    tvCountdown.setVisibility(View.VISIBLE);
                    tvCountdown.start(item.remain_time * 1000);
                    helper.setVisible(R.id.tv_price, false);
                    getRewardBt.setText("奖励重置中");
                    getRewardBt.setBackgroundResource(R.drawable.shape_sign_list_item_time_bt_bg);
                    getRewardBt.setEnabled(false);
                }
            } else {
                helper.setVisible(R.id.tv_price, true);
                helper.setText(R.id.tv_price, "+" + item.price + "元");
                getRewardBt.setBackgroundResource(R.drawable.shape_sign_list_item_bt_bg);
                tvCountdown.setVisibility(View.GONE);
                helper.setText(R.id.tv_price, "+" + item.price + "元");
                // Normal rows are disabled only when status equals the claimed-status text; any
                // other status leaves the claim button active.
                if (!item.status.equals("已领取")) {
                    getRewardBt.setText("领取奖励");
                    getRewardBt.setEnabled(true);
                } else {
                    getRewardBt.setText("已领取");
                    getRewardBt.setEnabled(false);
                }
            }
            TextView actionButton = helper.getView(R.id.tv_video);

            // When the cooldown ends, the list is reloaded so remain_time and the button state
            // come fresh from the server.
            tvCountdown.setOnCountdownEndListener(countdownView -> onCountdownEnd(countdownView));

            getRewardBt.setOnClickListener(v -> {
                // Stored before the fast-click check, so even a click that is dropped updates
                // which ad slot and dialog are used next.
                intervalVideo = item.interval_video;
                if (ClickUtils.isFastClick()) return;
                //当天完成的单任务数或者视频数
                int todayProgress = Integer.parseInt(item.interval_video > 0 ? item.today_interval_video_count : item.today_finish_video_count);
                if (videoCount > 0 && todayProgress < videoCount) {
                    helper.addOnClickListener(R.id.tv_video);
                    actionButton.performClick();
                    return;
                } else if (videoCount > 0 && Integer.parseInt(item.today_finish_video_count) >= videoCount) {//完整视频提现
                    pendingPrice = item.price;
                    presenter.getReward(item.id);
                    return;
                } else if (totalFinishAd == 0) {
                    // Earnings goal example: today_reward 0.5 against get_reward 1.0 shows the
                    // not-enough dialog; 1.0 or more goes on to the claim.
                    if (todayPrice < shouldGetReward) {//需要提现类型金额不足
                        DialogUtils.showOkCancelDialog(getActivity(), "所赚取的金额不够哦~");
                        return;
                    }
                } else if (todayFinishCount < totalFinishAd) {//需要完成次数不足
                    DialogUtils.showOkCancelDialog(getActivity(), "所完成的任务数量不够哦~");
                    return;
                }
                pendingPrice = item.price;
                presenter.getReward(item.id);//符合提现条件就走提现接口
            });
        }

        /**
         * Reloads everything rather than only the affected row, because remain_time for every row
         * comes from the server.
         */
        private void onCountdownEnd(CountdownView countdownView) {
            presenter.initData();
        }
    }

    /**
     * When both counts are positive, they sort ascending; otherwise they sort descending, so
     * positive counts come before zero. Example: comparing 0 with 2 returns 2, placing the
     * zero-count task after the other.
     */
    private static int compareByVideoCount(MyDailySignBean.ExtListBean o1, MyDailySignBean.ExtListBean o2) {
        int videoCount1 = Integer.parseInt(o1.video_count);
        int videoCount2 = Integer.parseInt(o2.video_count);
        if (videoCount1 > 0 && videoCount2 > 0) {
            // 按照 video_count 正升序排列
            return videoCount1 - videoCount2;
        } else {
            // 按照 video_count 降序排列
            return videoCount2 - videoCount1;
        }
    }

    /**
     * Uses the same rule on interval_video: positive intervals sort ascending ahead of zero
     * intervals, and two zeros compare equal.
     */
    private static int compareByInterval(MyDailySignBean.ExtListBean o1, MyDailySignBean.ExtListBean o2) {
        int interval1 = o1.interval_video;
        int interval2 = o2.interval_video;
        if (interval1 > 0 && interval2 > 0) {
            // 按照 interval_video 正升序排列
            return interval1 - interval2;
        } else {
            // 按照 interval_video 降序排列
            return interval2 - interval1;
        }
    }

    /**
     * Pull-to-refresh reloads through the presenter; showData then ends the refresh animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        presenter.initData();
    }


    @Override
    public void getRewardFaild(String msg) {
        // Clears the guard so the next bind of a completed interval row can try the automatic
        // claim again.
        rewardAwaiting = false;
    }

    @Override
    public void getRewardSuccess(GetRewardBean bean) {
        // Interval claims show the random amount the server returned; other claims show the price
        // saved before the request. The list is then reloaded to show the new claim state.
        if (intervalVideo > 0) {
            pendingPrice = bean.reward;
            DialogUtils.showRandomVideoRewardDialog(mActivity, pendingPrice);
        } else {
            DialogUtils.showRewardDialog(mActivity, pendingPrice);
        }
        rewardAwaiting = false;
        presenter.initData();
    }


    @Override
    public void onLoadStart() {
        // Loading, error and content layouts are switched so that one of the three is visible at a
        // time.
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
        // Reports true whenever the content layout is showing, which happens after onLoadSuccess
        // and before the next onLoadStart or onLoadFailure.
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.fail_btn, R.id.fl_lotto, R.id.fl_little_game, R.id.tv_sign, R.id.fl_game_rank, R.id.fl_screenshot_rank})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_btn:
                presenter.initData();
                break;
            case R.id.tv_sign:
                // Sends the current day number as a string; a success comes back through
                // startSign().
                presenter.startSign("" + currentDay);
                break;
            case R.id.v_guide:
                showSignButtonGuide();
                break;
            case R.id.fl_game_rank:
                TaskRankActivity.start(mActivity);
                break;
            case R.id.fl_screenshot_rank:
                TaskRankActivity.startWithPage(mActivity);
                break;
            case R.id.fl_lotto:
                LottoActivity.start(mActivity);
                break;
            case R.id.fl_little_game:
                NanFengGameActivity.start(mActivity);
                break;
        }
    }

    @Override
    public void showData(MyDailySignBean myDailySignBean) {
        // The refresh animation is ended before the null check, so a pull-to-refresh stops even
        // when no data arrives.
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
        if (myDailySignBean == null) return;

        if (!TextUtils.isEmpty(myDailySignBean.is_new))
            isNew = myDailySignBean.is_new;
        if (!TextUtils.isEmpty(myDailySignBean.is_check))
            isCheck = myDailySignBean.is_check;

        //设置按钮状态
        if (isCheck.equals("1")) {
            tv_sign.setText("今日已签到");
            tv_sign.setEnabled(false);
        } else {
            tv_sign.setText("立即签到");
            tv_sign.setEnabled(true);
        }
        //优惠券金额
        Double conponMoney = 0.0;
        if (myDailySignBean.coupons != null && myDailySignBean.coupons.size() > 0) {
            for (CouponsBean coupensBean : myDailySignBean.coupons) {
                conponMoney = conponMoney + Integer.parseInt(coupensBean.amount) * Double.parseDouble(coupensBean.coupon.value);
            }
        }
        for (int i = 0; i < myDailySignBean.day_list.size(); i++) {
            Double signDayMoney = Double.parseDouble(myDailySignBean.day_list.get(i).price);//递增金额
            rewardTextViews.get(i).setText("+" + (signDayMoney + conponMoney) + "元");

            // The third and seventh days also fill the large labels, each using its own day's
            // coupons instead of the overall total.
            if (i == 2) {
                Double coupon3 = 0.0;
                if (myDailySignBean.day_list.get(2).coupons != null && myDailySignBean.day_list.get(2).coupons.size() > 0) {
                    for (CouponsBean coupensBean : myDailySignBean.day_list.get(2).coupons) {
                        coupon3 = coupon3 + Integer.parseInt(coupensBean.amount) * Double.parseDouble(coupensBean.coupon.value);
                    }
                }
                tv_reward_3.setText((Double.parseDouble(myDailySignBean.day_list.get(2).price) + coupon3) + "元");
            } else if (i == 6) {
                Double coupon7 = 0.0;
                if (myDailySignBean.day_list.get(6).coupons != null && myDailySignBean.day_list.get(6).coupons.size() > 0) {
                    for (CouponsBean coupensBean : myDailySignBean.day_list.get(6).coupons) {
                        coupon7 = coupon7 + Integer.parseInt(coupensBean.amount) * Double.parseDouble(coupensBean.coupon.value);
                    }
                }
                tv_reward_7.setText((Double.parseDouble(myDailySignBean.day_list.get(6).price) + coupon7) + "元");
            }
        }

        currentDay = Integer.parseInt(myDailySignBean.now_day);//签到天数

        // Index currentDay is tomorrow; on day 7 the next day wraps to index 0. Example: now_day 3
        // reads day_list.get(3), the fourth day.
        tomorrowPrice = myDailySignBean.day_list.get(currentDay == 7 ? 0 : currentDay).price;
        tomorrowRewardText = "明日签到得:" + tomorrowPrice + "元";
        //判断是否发放优惠券
        if (currentDay == 2) {
            List<CouponsBean> coupons = myDailySignBean.day_list.get(2).coupons;
            if (((coupons != null) && (coupons.size() > 0))) {
                tomorrowRewardText = tomorrowRewardText + "+" + coupons.get(0).amount + "张翻倍卡";
            }
        } else if (currentDay == 6) {
            List<CouponsBean> coupons = myDailySignBean.day_list.get(6).coupons;
            if (((coupons != null) && (coupons.size() > 0))) {
                tomorrowRewardText = tomorrowRewardText + "+" + coupons.get(0).amount + "张翻倍卡";
            }
        }
        //已完成天数勾亮
        for (int i = 0; i < currentDay; i++) {
            rewardViews.get(i).setBackgroundResource(R.drawable.shape_round_yellow);
        }
        tv_reward.setText(myDailySignBean.now_day_reward +
                (conponMoney > 0 ? "+" + conponMoney + "元" : ""));
        nowDayReward = myDailySignBean.now_day_reward;

        // When today is still unsigned, the day's reward is broadcast as event 1011 for other
        // screens to show.
        if (isCheck.equals("0")) {
            EventBusUtils.post(new EventBusBaseBean(1011, "今日签到微信秒到:" + nowDayReward + "元"));
        }

        if (myDailySignBean.ext_list != null) {
            taskList.clear();
            // Collections.sort is stable, so the second sort decides the order and the first only
            // breaks its ties. Example: A(interval 0, video 2), B(interval 5, video 1), C(interval
            // 0, video 0) becomes B, A, C, which puts interval tasks at the top where
            // showRewardGuide reads row 0.
            Collections.sort(myDailySignBean.ext_list, (o1, o2) -> {
                return compareByVideoCount(o1, o2);
            });
            Collections.sort(myDailySignBean.ext_list, (o1, o2) -> {
                return compareByInterval(o1, o2);
            });
            taskList.addAll(myDailySignBean.ext_list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startSign() {
        // Presenter callback for a successful sign-in; a sign-in started from the guide opens the
        // detail screen with an extra true flag and then clears signPending.
        if (signPending) {
            DailySignDetailActivity.start(mActivity, currentDay, nowDayReward, tomorrowPrice, tomorrowRewardText, isNew, true);
            signPending = false;
        } else {
            DailySignDetailActivity.start(mActivity, currentDay, nowDayReward, tomorrowPrice, tomorrowRewardText, isNew);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the subscriber is sticky, so a 1010 event
        // posted earlier is delivered on registration.
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusBaseBean eventBean) {
        // Event 1010 asks this screen to reload its data.
        if (eventBean.getCode() == 1010) {
            presenter.initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        BannerAdLoader.getInstance().destroyBannerAd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        try {
            // This can run before the presenter or views exist, so any exception from the reload
            // is swallowed.
            presenter.initData();
        } catch (Exception e) {

        }
    }

    private void showSignButtonGuide() {
        // Because of alwaysShow(false), the guide appears only once for the label "guide_sign".
        // Dismissing it sets signPending and starts the sign-in, so startSign opens the detail
        // screen with the extra flag.
        com.app.hubert.guide.NewbieGuide.with(mActivity).setLabel("guide_sign").alwaysShow(false).addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(tv_sign, com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE).setLayoutRes(R.layout.view_home_guide9, new int[0])).setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
            @Override
            public void onShowed(com.app.hubert.guide.core.Controller guideController) {
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller guideController) {
                signPending = true;
                presenter.startSign("" + currentDay);
            }
        }).show();
    }

    private void showScrollGuide() {
        // With no tasks there is no row to highlight, so the guide is skipped.
        if (adapter.getData().isEmpty()) {
            return;
        }
        // Posted to the list so rows are laid out before the guide measures the first child.
        recycleView.post(() -> showRewardGuide());
    }

    @Override
    public void downloadSuccess(int taskid) {

    }

    private void showRewardGuide() {
        // Scrolls the page down by the first row's measured height plus its laid-out height, then
        // reads that row's on-screen bounds to use as the highlight area.
        scrollView.scrollTo(0, recycleView.getChildAt(0).getMeasuredHeight()+recycleView.getChildAt(0).getHeight());
        // 获取 RecyclerView 第一子项在屏幕上的可见区域
        Rect rect = new Rect();
        View view = recycleView.getChildAt(0);
        view.getGlobalVisibleRect(rect);
        com.app.hubert.guide.NewbieGuide.with(mActivity).setLabel("guide_12").alwaysShow(false).addGuidePage(com.app.hubert.guide.model.GuidePage
                .newInstance().addHighLight(new RectF(rect.left, rect.top, rect.right, rect.bottom))
                .setLayoutRes(R.layout.view_home_guide12, new int[0])
        ).setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
            @Override
            public void onShowed(com.app.hubert.guide.core.Controller guideController) {
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller guideController) {
                // After the guide closes, the first row is an interval task whenever one exists,
                // because of the sorting in showData. Its price and interval are stored before the
                // interval video plays, so a later claim uses them.
                if (adapter.getData().get(0).interval_video>0){
                    pendingPrice = adapter.getData().get(0).price;
                   intervalVideo = adapter.getData().get(0).interval_video;
                    AdLoader.getInstance().showVideoAdWithCodeId(mActivity, DailySignFragment.this, "interval_video", "YOUR_INTERVAL_VIDEO_CODE_ID");
                }
            }
        }).show();
    }

    @Override
    public void watchVideoSuccess() {
        presenter.initData();
    }
}
