/*
 * Shows the daily task list: the presenter loads a MyDailySignBean, showData sorts its rows and
 * hands them to DailyTaskAdapter, and each bound row decides between watching a video ad,
 * requesting a reward and showing a shortfall dialog. Presenter and AdLoader results come back
 * through the NewDailyTaskView and WatchVideoView methods, and watchVideoSuccess and
 * getRewardSuccess reload the list. The fields price, videoInterval and isAwaitingReward are
 * shared by row binding, taps and the reward callback, so price and videoInterval are set before
 * getReward is called. onLoadStart, onLoadSuccess and onLoadFailure switch between the loading,
 * error and list views.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GetRewardBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.presenter.NewDailyTaskPresenter;
import com.welrero.mvp.view.NewDailyTaskView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.AdLoader;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewDailyTaskActivity extends BaseActivity implements NewDailyTaskView, WatchVideoView {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.maintab_activity_head_middle)
    TextView maintab_activity_head_middle;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private DailyTaskAdapter adapter;
    /**
     * Amount shown by getRewardSuccess; count and target rows store the row's price before
     * requesting, while interval rows replace it with the server's reward when the answer arrives.
     */
    private String price;
    /**
     * Copied from the last row whose reward was asked for. It picks the reward dialog, so it must
     * be set before the reward is requested.
     */
    private int videoInterval;
    /**
     * Stops convert from firing a second automatic request for an interval row while one is still
     * pending; both reward callbacks clear it.
     */
    private boolean isAwaitingReward = false;//是否正在等待奖励
    private int pageIndex = 0;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a context that is not an activity, such as the
     * application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewDailyTaskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * tv_video becomes a child-click view only once onRewardClick registers it and clicks it;
     * AdLoader then reports back through the WatchVideoView methods of this activity.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_video) {
            // Interval rows use the interval slot and counted rows the money slot. The choice
            // follows the row at the position of this click.
            MyDailySignBean.ExtListBean row = this.adapter.getData().get(position);
            if (row.interval_video > 0) {
                //间隔视频
                AdLoader.getInstance().showVideoAdWithCodeId(this, this, "interval_video", "YOUR_INTERVAL_VIDEO_CODE_ID");
            } else {
                //完成次数
                AdLoader.getInstance().showVideoAdWithCodeId(this, this, "money", "YOUR_MONEY_VIDEO_CODE_ID");
            }
        }
    }

    /**
     * finishRefresh runs right after the request is started, so the spinner closes without waiting
     * for data; showData fills the list later.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        ((NewDailyTaskPresenter) presenter).initData();
        refreshLayout.finishRefresh();
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Puts rows with a positive count first in ascending order and zero-count rows after them,
     * e.g. counts 0, 3, 1 sort to 1, 3, 0. video_count is a string, so a non-numeric value throws
     * NumberFormatException.
     */
    private static int compareByVideoCount(MyDailySignBean.ExtListBean obj1, MyDailySignBean.ExtListBean obj2) {
        int count1 = Integer.parseInt(obj1.video_count);
        int count2 = Integer.parseInt(obj2.video_count);
        if (count1 > 0 && count2 > 0) {
            return count1 - count2;//升序
        } else {
            return count2 - count1;//降序
        }

    }

    /**
     * Same ordering on interval_video: rows with an interval come first, shortest interval first.
     */
    private static int compareByIntervalVideo(MyDailySignBean.ExtListBean obj1, MyDailySignBean.ExtListBean obj2) {
        int count1 = obj1.interval_video;
        int count2 = obj2.interval_video;
        if (count1 > 0 && count2 > 0) {
            return count1 - count2;//升序
        } else {
            return count2 - count1;//降序
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_daily_task;
    }

    @Override
    protected String getTitleText() {
        return "每日任务";
    }

    @Override
    protected void initData() {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
        StatusBarUtils.setStatusBarPadding(this, appBarLayout);
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        maintab_activity_head_middle.setTextColor(getResources().getColor(R.color.c333333));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DailyTaskAdapter(R.layout.adapter_dailysigntask, new ArrayList<>());
        // Inflated against the RecyclerView's parent without attaching, so its layout params come
        // from that parent; the adapter then shows it above the rows.
        View header = getLayoutInflater().inflate(R.layout.layout_new_daily_task_head, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // The cast tells the lambda which listener interface it implements; the row lookup in
        // onItemChildClick uses the adapter field, not this parameter.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onItemChildClick(adapter, view, position));
        //请求数据
        ((NewDailyTaskPresenter) presenter).initData();
    }

    @Override
    public void showData(MyDailySignBean myDailySignBean) {
        // A null list leaves the rows already shown in place.
        if (myDailySignBean.ext_list != null) {
            //排序
            Collections.sort(myDailySignBean.ext_list, (obj1, obj2) -> compareByVideoCount(obj1, obj2));
            // Collections.sort is stable, so this second pass puts interval rows first and keeps
            // the video-count order from the first pass among rows with equal interval_video, such
            // as all the zero ones.
            Collections.sort(myDailySignBean.ext_list, (obj1, obj2) -> compareByIntervalVideo(obj1, obj2));

            // Replacing the data rebinds the rows, so convert runs again for each shown row with
            // the sorted list.
            adapter.setNewData(myDailySignBean.ext_list);
        }
    }

    @Override
    public void watchVideoSuccess() {
        //更新列表数据
        ((NewDailyTaskPresenter) presenter).initData();
    }

    @Override
    public void getRewardSuccess(GetRewardBean rewardBean) {
        // Interval rows pay a random amount, so price comes from the server reply; other rows show
        // the price stored from the row before the request.
        if (videoInterval > 0) {
            price = rewardBean.reward;
            DialogUtils.showRandomVideoRewardDialog(this, price);
        } else {
            DialogUtils.showRewardDialog(this, price);
        }
        // Cleared before the reload, so binding the reloaded rows may start another automatic
        // interval request.
        isAwaitingReward = false;
        ((NewDailyTaskPresenter) presenter).initData();
    }

    @Override
    public void getRewardFaild(String message) {
        // Failure clears the pending flag without reloading; the next bind of an interval row at
        // its count requests again.
        isAwaitingReward = false;
        ToastUtils.show(message);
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

    /**
     * True whenever the list container is visible, that is after onLoadSuccess and until the next
     * onLoadStart or onLoadFailure.
     */
    @Override
    public boolean isLoadingMore() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Factory behind createPresenter; a subclass can override it to supply another presenter.
     */
    protected NewDailyTaskPresenter newPresenter() {
        return new NewDailyTaskPresenter(this);
    }

    @Override
    public void downloadSuccess(int position) {

    }

    /**
     * Binds one ExtListBean per row; it reads and writes the activity's price, videoInterval and
     * isAwaitingReward and calls the activity's presenter.
     */
    private class DailyTaskAdapter extends BaseQuickAdapter<MyDailySignBean.ExtListBean, BaseViewHolder> {


        public DailyTaskAdapter(int layoutResId, List<MyDailySignBean.ExtListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Reloads the list when a row's reset countdown ends, so the row rebinds from fresh data,
         * where remain_time at or below zero enables the claim button.
         */
        private void onCountdownEnd(CountdownView v) {
            ((NewDailyTaskPresenter) presenter).initData();
        }

        /**
         * All values but dList, helper and tv_video were parsed once in convert and are captured
         * for this row.
         */
        private void onRewardClick(
                MyDailySignBean.ExtListBean dList,
                int payPrice, BaseViewHolder helper, TextView tv_video,
                int finishCount, Double todayReward, Double getReward,
                int todayCount, View v
        ) {
            // Set before the fast-click check, so even an ignored tap changes which dialog is used
            // next.
            videoInterval = dList.interval_video;
            if (ClickUtils.isFastClick()) return;
            // Counts the videos of the row's own kind. E.g. with video_count 3, one watched video
            // goes to the ad and three watched videos claim the reward.
            int videoCount = Integer.parseInt(dList.interval_video > 0 ? dList.today_interval_video_count : dList.today_finish_video_count);
            if (payPrice > 0 && videoCount < payPrice) {
                // Registering tv_video just before the click makes performClick reach
                // onItemChildClick, which starts the ad for this row.
                helper.addOnClickListener(R.id.tv_video);
                tv_video.performClick();
                return;
            }
            // Enough videos of the row's kind claims directly.
            if (payPrice > 0 && videoCount >= payPrice) {
                price = dList.price;
                ((NewDailyTaskPresenter) presenter).getReward(dList.id);
                return;
            }
            // Rows needing no videos: finish_count 0 means an earnings target, e.g. today_reward
            // 0.5 against get_reward 1.0 shows the shortfall dialog; otherwise today_count must
            // reach finish_count.
            if (finishCount == 0) {
                if (todayReward < getReward) {
                    DialogUtils.showOkCancelDialog(NewDailyTaskActivity.this, "所赚取的金额不够哦~");
                    return;
                }
            } else {
                if (todayCount < finishCount) {
                    DialogUtils.showOkCancelDialog(NewDailyTaskActivity.this, "所完成的任务数量不够哦~");
                    return;
                }
            }
            // Target met: store this row's price for the reward dialog and claim.
            price = dList.price;
            ((NewDailyTaskPresenter) presenter).getReward(dList.id);

        }

        @Override
        protected void convert(BaseViewHolder helper, MyDailySignBean.ExtListBean item) {
            MyDailySignBean.ExtListBean dList = item;
            ((ImageView) helper.getView(R.id.iv_new_daily_task)).setImageResource(R.mipmap.ic_new_daily_task);
            // today_count, finish_count, video_count and today_reward must be numeric strings or
            // parsing throws; only an empty get_reward falls back to 0.0.
            int todayCount = Integer.parseInt(dList.today_count);
            int finishCount = Integer.parseInt(dList.finish_count);
            int payPrice = Integer.parseInt(dList.video_count);
            Double todayReward = Double.parseDouble(dList.today_reward);
            Double getReward =
                    TextUtils.isEmpty(dList.get_reward) ? 0.0 : Double.parseDouble(dList.get_reward);
            String finishCountText;
            String todayCountText;
            // Three row kinds: interval video rows show ivIconLimit, count video rows show
            // ivIconNew and ivIconHot, and target rows show none of the three.
            if (payPrice > 0) {
                if (dList.interval_video > 0) {
                    finishCountText = "拼人品，开大奖";
                    todayCountText = "每观看一次完整视频并下载，最高可获取0.3元奖励！";
                    helper.setGone(R.id.ivIconLimit, true);
                    helper.setGone(R.id.ivIconNew, false);
                    helper.setGone(R.id.ivIconHot, false);

                    int videoCount = Integer.parseInt(dList.today_interval_video_count);
                    // Binding an interval row whose count is reached requests the reward without a
                    // tap, unless one is already pending, and marks a reward as pending.
                    if (videoCount >= payPrice && !isAwaitingReward) {
                        price = dList.price;
                        videoInterval = dList.interval_video;
                        isAwaitingReward = true;
                        ((NewDailyTaskPresenter) presenter).getReward(dList.id);
                    }
                } else {
                    finishCountText = "观看" + dList.video_count + "次完整视频";
                    todayCountText = "观看次数"
                            + dList.today_finish_video_count + "/" + dList.video_count;
                    helper.setGone(R.id.ivIconNew, true);
                    helper.setGone(R.id.ivIconHot, true);
                    helper.setGone(R.id.ivIconLimit, false);
                }
            } else {
                helper.setGone(R.id.ivIconLimit, false);
                helper.setGone(R.id.ivIconNew, false);
                helper.setGone(R.id.ivIconHot, false);
                if (finishCount == 0) {
                    finishCountText = "今日赚取金额>=" + dList.get_reward;
                    todayCountText = "今日已赚" + dList.today_reward + "/" + dList.get_reward;
                } else {
                    finishCountText = "今日累计完成任务>=" + dList.finish_count;
                    todayCountText = "完成次数" + todayCount + "/" + finishCount;
                }
            }
            helper.setText(R.id.tv_total_num, finishCountText)
                    .setText(R.id.tv_finish_num, todayCountText);

            CountdownView countdownView = helper.getView(R.id.tvCountdown);
            TextView tv_getreward = helper.getView(R.id.tv_getreward);
            TextView tv_zhuan = helper.getView(R.id.tv_price);
            tv_zhuan.setTextColor(androidx.core.content.ContextCompat.getColor(NewDailyTaskActivity.this, R.color.color_0083ff));
            // Interval rows either wait on a countdown or offer a random reward; remain_time is in
            // seconds and start takes milliseconds, e.g. 90 becomes 90000.
            if (dList.interval_video > 0) {
                if (dList.remain_time <= 0) {
                    // Stopping matters because the holder may be reused from a row whose countdown
                    // is still running.
                    countdownView.stop();
                    countdownView.setVisibility(View.GONE);
                    tv_getreward.setBackgroundResource(R.drawable.shape_new_sign_list_item_bt_bg);
                    helper.setVisible(R.id.tv_price, true);
                    helper.setText(R.id.tv_price, "限时每" + dList.interval_video + "分钟领取");
                    tv_getreward.setText("领取随机奖励");
                    tv_getreward.setEnabled(true);
                } else {
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.start(dList.remain_time * 1000);
                    helper.setVisible(R.id.tv_price, false);
                    tv_getreward.setText("奖励重置中");
                    tv_getreward.setBackgroundResource(R.drawable.shape_sign_list_item_time_bt_bg);
                    tv_getreward.setEnabled(false);
                }
            } else {
                helper.setVisible(R.id.tv_price, true);
                helper.setText(R.id.tv_price, "+" + dList.price + "元");
                tv_getreward.setBackgroundResource(R.drawable.shape_new_sign_list_item_bt_bg);
                countdownView.stop();
                countdownView.setVisibility(View.GONE);

                helper.setText(R.id.tv_price, "+" + dList.price + "元");
                // Non-interval rows stay claimable until status equals the claimed label.
                if (!dList.status.equals("已领取")) {
                    tv_getreward.setText("领取奖励");
                    tv_getreward.setEnabled(true);
                } else {
                    tv_getreward.setText("已领取");
                    tv_getreward.setEnabled(false);
                }
            }
            //视频
            TextView tv_video = helper.getView(R.id.tv_video);

            // Listeners are set on every bind, so a recycled holder calls back with this row's
            // dList and parsed values, not those of the row it showed before.
            countdownView.setOnCountdownEndListener(this::onCountdownEnd);
            tv_getreward.setOnClickListener(v ->
                    onRewardClick(
                            dList,
                            payPrice,
                            helper,
                            tv_video,
                            finishCount,
                            todayReward,
                            getReward,
                            todayCount,
                            v)
            );

        }
    }
}
