/*
 * Shows the daily sign-in detail screen. Extras from the launching Intent set the sign-in values,
 * and the presenter fills the page back through the MyDailySignDetailView callbacks. showData
 * picks one of two task layouts from the bean type, fills both horizontal lists and may claim the
 * reward automatically. taskId and dailyId are shared state: showTaskDetail, the first list's
 * buttons and showAlertSuccess write them, and startTaskSuccess reads them to open the task
 * screen. The presenter reloads the page on every onResume, on pull-to-refresh, on retry and after
 * a rewarded video.
 */
package com.welrero.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.model.MyDailySignDetailBean;
import com.welrero.mvp.presenter.MyDailySignDetailPresenter;
import com.welrero.mvp.view.MyDailySignDetailView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.utils.AdLoader;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WatchVideoView as well, so it can be passed as the listener to AdLoader.showVideoAd
 * and be told when a video finishes.
 */
public class DailySignDetailActivity extends BaseActivity implements MyDailySignDetailView,WatchVideoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.fail_btn)
    View fail_btn;


    @BindView(R.id.linear_type1)
    LinearLayout linear_type1;
    @BindView(R.id.linear_type2)
    LinearLayout linear_type2;
    @BindView(R.id.tv_finish_choujiang_num)
    TextView tv_finish_choujiang_num;
    @BindView(R.id.iv_video)
    ImageView iv_video;


    @BindView(R.id.tv_today_reward)
    TextView tv_today_reward;
    @BindView(R.id.tv_finish_num1)
    TextView tv_finish_num1;
    @BindView(R.id.recycleView1)
    RecyclerView recycleView1;
    @BindView(R.id.tv_getreward)
    TextView tv_getreward;


    @BindView(R.id.tv_finish1)
    TextView tv_finish1;
    @BindView(R.id.tv_finish2)
    TextView tv_finish2;
    @BindView(R.id.tv_finish3)
    TextView tv_finish3;
    @BindView(R.id.tv_finish_num2)
    TextView tv_finish_num2;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    @BindView(R.id.flCut)
    FrameLayout flCut;
    @BindView(R.id.iv_task_icon)
    ImageView iv_task_icon;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_task_desc)
    TextView tv_task_desc;
    @BindView(R.id.tv_reward)
    TextView tv_reward;


    /**
     * Built on the first tap of tv_finish1 and kept, so later taps show the same dialog again.
     */
    AlertDialog rewardDialog;
    private FirstAdapter firstAdapter;
    private SecondAdapter secondAdapter;
    /**
     * Replaced by the bean's list on each showData call; getRewardSuccess checks it for null and
     * emptiness to choose which dialog to show.
     */
    private List<CouponsBean> coupons = new ArrayList<>();
    /**
     * The adapters hold these same list instances, so showData clears and refills them in place
     * instead of assigning new lists.
     */
    private List<MyDailySignDetailBean.FirstAdListBean> firstAdList = new ArrayList<>();
    private List<MyDailySignDetailBean.SecondAdListBean> secondAdList = new ArrayList<>();

    /**
     * Recomputed from zero on every showData call, so repeated refreshes never add up.
     */
    private int finishedCount=0;
    private HomeDialogUtil homeDialogUtil;

    @BindView(R.id.ll_sign_task)
    LinearLayout ll_sign_task;
    @BindView(R.id.is_new_lay)
    LinearLayout is_new_lay;

    private int day;
    private String todayPrice;
    private String tomorrowPrice;
    private String tomorrowReward;
    private int needVideoCount;
    private int finishedVideoCount;
    /**
     * Read from the Intent in initData; when true, every showData call schedules the guide over
     * iv_video.
     */
    private boolean isGuide=false;
    /**
     * Dereferenced without a null check in initData and onClick, so every caller must pass a
     * non-null value; "1" marks a newcomer.
     */
    String isNewcomer;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. The analytics event is
     * recorded before launch. Without the isGuide extra, initData reads false.
     */
    public static void start(Context context, int day, String todayPrice, String tomorrowPrice, String tomorrowReward,String isNewcomer) {
        Intent starter = new Intent(context, DailySignDetailActivity.class);
        starter.putExtra("day", day);
        starter.putExtra("today_price", todayPrice);
        starter.putExtra("tomorrow_price", tomorrowPrice);
        starter.putExtra("tomorrow_reward", tomorrowReward);
        starter.putExtra("is_newcomer",isNewcomer);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "DailySignDetailActivity");
        context.startActivity(starter);
    }

    /**
     * Same as the other start, but also passes isGuide so the screen can run the video guide.
     */
    public static void start(Context context, int day, String todayPrice, String tomorrowPrice, String tomorrowReward,String isNewcomer, boolean isGuide) {
        Intent starter = new Intent(context, DailySignDetailActivity.class);
        starter.putExtra("day", day);
        starter.putExtra("today_price", todayPrice);
        starter.putExtra("tomorrow_price", tomorrowPrice);
        starter.putExtra("tomorrow_reward", tomorrowReward);
        starter.putExtra("is_newcomer",isNewcomer);
        starter.putExtra("isGuide",isGuide);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "DailySignDetailActivity");
        context.startActivity(starter);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Pull-to-refresh reloads through the presenter; showData stops the refresh animation when
     * data arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((MyDailySignDetailPresenter) presenter).initData();
    }


    @OnClick({R.id.fl_refresh, R.id.tv_getreward, R.id.bt_doing_task,
            R.id.bt_home,
            R.id.fail_btn,
            R.id.iv_video,
            R.id.tv_finish1,
            R.id.tv_finish2,
            R.id.tv_finish3,
            R.id.flCut
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Asks for the sign task again, passing true, where initData passes false.
            case R.id.flCut:
                ((MyDailySignDetailPresenter) presenter).getSignTask(true);
                break;
            case R.id.fail_btn:
            case R.id.fl_refresh:
                //错误重试
                ((MyDailySignDetailPresenter) presenter).initData();
                break;
            // The presenter's answer comes back through showAlertSuccess, which decides which
            // dialog or task to open.
            case R.id.bt_doing_task:
                ((MyDailySignDetailPresenter) presenter).alertHomeTask();
                break;
            case R.id.bt_home:
                //返回主页
                MainActivity.start(this);
                finish();
                break;
            case R.id.tv_finish1:
                if (rewardDialog == null) {
                    rewardDialog = DialogUtils.showDailySignRuleDialog(this);
                } else {
                    rewardDialog.show();
                }
                break;
            case R.id.tv_getreward:
                // Drops rapid repeat taps, including the synthetic click showData sends when the
                // video count is reached.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Newcomers claim through getVideoReward; everyone else claims the reward for the
                // current day number.
                if(isNewcomer.equals("1")){//新人游戏
                    //领取游戏奖励
                    ((MyDailySignDetailPresenter) presenter).getVideoReward();
                }else{
                    ((MyDailySignDetailPresenter) presenter).getReward(day + "");
                }

                break;
            // This activity is the ad's listener, so a finished video reaches watchVideoSuccess
            // and reloads the page.
            case R.id.iv_video:
                // 广告今日签到
                AdLoader.getInstance().showVideoAd(this, this, AdLoader.signType);
                break;
        }
    }

    /**
     * Reloads each time the screen comes back to the front, so progress made in task screens or
     * ads is shown at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MyDailySignDetailPresenter) presenter).initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter and protected, so a subclass can supply a different
     * presenter.
     */
    protected MyDailySignDetailPresenter newPresenter() {
        return new MyDailySignDetailPresenter(this);
    }


    /**
     * The three load callbacks each leave exactly one of loading view, error layout and content
     * visible.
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
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Reports true whenever the content is showing, not only during a load-more.
     */
    @Override
    public boolean isLoadingMore() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected String getTitleText() {
        return "今日签到";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dailysign_detail;
    }

    /**
     * homeTask holds the last task from showTaskDetail; homeDailyId keeps that task's daily_id
     * even after the first list's buttons overwrite dailyId.
     */
    private HomeTaskBean homeTask;
    private String taskId;
    private String dailyId;
    private String homeDailyId;

    /**
     * day falls back to 1 if the extra is missing. The sign task is requested before the extras
     * are read.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);

        toolbar.setBackgroundResource(R.color.white);
        titleView.setTextColor(getResources().getColor(R.color.c333333));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        smartRefreshLayout.setOnRefreshListener(this::onRefresh);

        ((MyDailySignDetailPresenter) presenter).getSignTask(false);

        day = getIntent().getIntExtra("day", 1);
        todayPrice = getIntent().getStringExtra("today_price");
        tomorrowPrice = getIntent().getStringExtra("tomorrow_price");
        tomorrowReward = getIntent().getStringExtra("tomorrow_reward");
        isNewcomer=getIntent().getStringExtra("is_newcomer");

        isGuide = getIntent().getBooleanExtra("isGuide", false);

        // Newcomers get the is_new_lay section hidden.
        is_new_lay.setVisibility(isNewcomer.equals("1") ? View.GONE:View.VISIBLE);

        //单任务需要
        homeDialogUtil = new HomeDialogUtil(this);

        // Each RecyclerView needs its own LayoutManager, so two horizontal managers are made.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView1.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView2.setLayoutManager(linearLayoutManager2);

        firstAdapter = new FirstAdapter(R.layout.adapter_dailysign_detail_task, firstAdList);
        recycleView1.setAdapter(firstAdapter);

        secondAdapter = new SecondAdapter(R.layout.adapter_dailysign_detail_task, secondAdList);
        recycleView2.setAdapter(secondAdapter);

        tv_today_reward.setText("今日签到立得" + todayPrice + "元");
    }

    /**
     * Types "3" and "4" show the running task and "6" offers to cancel an unfinished task. Any
     * other non-empty type starts homeTask. A null alert or an empty type does nothing.
     */
    @Override
    public void showAlertSuccess(HomeAlertBean alert) {
        if (alert == null) {
            return;
        }
        if (TextUtils.isEmpty(alert.type)) {
            return;
        }

        if (alert.type.equals("3") || alert.type.equals("4")) {
            //查看正在做的单任务
            homeDialogUtil.showRunningTaskDialog(alert.ad, this);
        } else if (alert.type.equals("6")) {
            //签到时  有未完成的任务
            homeDialogUtil.showCancelRunningTaskDialog(alert.ad);
        } else {
            //开始一个任务
            if (homeTask != null) {
                // Task type "3" opens the screenshot task at once. Type "4" goes through
                // robDailyTaskList, then getDailyTaskListSuccess, startDailyTask and
                // startTaskSuccess. Other task types do nothing.
                if (homeTask.type.equals("3")) {
                    ScreenshotTaskDetailActivity.start(this, homeTask.id);
                } else if (homeTask.type.equals("4")) {
                    taskId = homeTask.id;
                    // Puts back the sign task's daily id, because a tap in the first list may have
                    // replaced dailyId since showTaskDetail.
                    dailyId = homeDailyId;
                    ((MyDailySignDetailPresenter) presenter).robDailyTaskList(dailyId);
                }
            }
        }
    }

    /**
     * Takes iv_video's on-screen bounds and highlights them, grown by 5 pixels above and below, on
     * a single guide page labelled "guide11".
     */
    private void showGuide() {
        Rect rect1 = new Rect();
        iv_video.getGlobalVisibleRect(rect1);

        NewbieGuide.with(this)
                .setLabel("guide11")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(rect1.left, rect1.top - 5, rect1.right, rect1.bottom + 5))
                        .setLayoutRes(R.layout.view_home_guide11, new int[0])
                )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller c) {
                    }

                    @Override
                    public void onRemoved(Controller c) {
                        // Closing the guide plays the sign-in video ad, the same as tapping
                        // iv_video.
                        AdLoader.getInstance().showVideoAd(DailySignDetailActivity.this, DailySignDetailActivity.this, AdLoader.signType);
                    }
                })
                .show();
    }

    /**
     * Wrapper passed as a method reference to postDelayed in showData.
     */
    private void showGuideDelayed() {
        showGuide();
    }

    /**
     * Stops the refresh animation before the null check, so pull-to-refresh ends even when no bean
     * comes back.
     */
    @Override
    public void showData(MyDailySignDetailBean myDailySignDetailBean) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

        if (myDailySignDetailBean == null) {
            return;
        }

        String typee = myDailySignDetailBean.type;
        // Type "1" shows the single-task layout with the first list; any other type shows the
        // interactive layout with video counts. A null type would throw here.
        if (typee.equals("1")) {
            linear_type1.setVisibility(View.VISIBLE);
            linear_type2.setVisibility(View.GONE);
            //单任务
            //点今日签到  展开完成满足多少次 红包激励
            tv_finish_num1.setText("完成次数" + myDailySignDetailBean.first_ad_finish_count + "/5");
            firstAdList.clear();
            firstAdList.addAll(myDailySignDetailBean.first_ad_list);
            firstAdapter.notifyDataSetChanged();
        } else {
            //互动任务
            linear_type1.setVisibility(View.GONE);
            linear_type2.setVisibility(View.VISIBLE);

            // Empty strings become "0" before parsing. For example, an empty need_video gives
            // needVideoCount 0, which stops the automatic claim below.
            final String need_video = TextUtils.isEmpty(myDailySignDetailBean.need_video) ? "0" : myDailySignDetailBean.need_video;
            final String interactive_finish_count = TextUtils.isEmpty(myDailySignDetailBean.interactive_finish_count) ? "0" : myDailySignDetailBean.interactive_finish_count;

            needVideoCount = Integer.parseInt(need_video);
            finishedVideoCount = Integer.parseInt(interactive_finish_count);

            tv_finish_choujiang_num.setText("完成次数" + interactive_finish_count + "/" + need_video);
        }

        // These three fields are parsed with no default, so each must hold an integer string.
        int todayCplCheck = Integer.parseInt(myDailySignDetailBean.today_finish_cpl_check_task);
        int todayCheck = Integer.parseInt(myDailySignDetailBean.today_finish_check_task);
        int secondCount = Integer.parseInt(myDailySignDetailBean.second_ad_finish_count);

        tv_finish1.setText(Html.fromHtml("1.完成任意游戏档位中带有<font color= #ff6734>签到标识</font>的任务(" + todayCplCheck + "/1)"));
        tv_finish2.setText("2.完成1个签到任务(" + todayCheck + "/1)");
        tv_finish3.setText("3.完成任意3个任务(" + secondCount + "/3)");

        // Counts how many of the three conditions are met. For example, todayCplCheck 1,
        // todayCheck 0 and secondCount 4 give 2, shown as "完成次数2/1".
        finishedCount = 0;
        if (todayCplCheck >= 1) {
            finishedCount += 1;
        }
        if (todayCheck >= 1) {
            finishedCount += 1;
        }
        if (secondCount >= 3) {
            finishedCount += 1;
        }

        tv_finish_num2.setText("完成次数" + finishedCount + "/1");


        secondAdList.clear();
        secondAdList.addAll(myDailySignDetailBean.second_ad_list);
        secondAdapter.notifyDataSetChanged();

        // May be null if the bean has none; getRewardSuccess checks for that.
        coupons = myDailySignDetailBean.coupons;

        if (isGuide) {
            // The 500 ms delay gives iv_video time to be laid out before showGuide reads its
            // bounds.
            iv_video.postDelayed(this::showGuideDelayed, 500);
        }

        // Claims the reward automatically once the interactive count reaches the required count.
        // The counts belong to the non-"1" layout only, so type "1" never claims by itself. The
        // isFastClick check in onClick still applies to this synthetic click.
        if (!typee.equals("1") && needVideoCount > 0 && finishedVideoCount >= needVideoCount) {
            tv_getreward.performClick();
        }
    }

    /**
     * A null bean leaves the task card in its current state. daily_id is copied only when present,
     * so an earlier id survives a bean without one.
     */
    @Override
    public void showTaskDetail(HomeTaskBean homeTaskBean) {
        if (homeTaskBean != null) {
            homeTask = homeTaskBean;
            ll_sign_task.setVisibility(View.VISIBLE);
            flCut.setVisibility(View.VISIBLE);

            Glide.with(this).load(homeTaskBean.app_image).placeholder(R.mipmap.icon_logo).into(iv_task_icon);
            tv_task_name.setText(homeTaskBean.app_name);
            tv_task_desc.setText(homeTaskBean.sub_name);
            tv_reward.setText(homeTaskBean.price + "元");

            if (homeTaskBean.daily_id != null) {
                dailyId = homeTaskBean.daily_id;
                homeDailyId = homeTaskBean.daily_id;
            }
            taskId = homeTaskBean.id;
        }
    }

    /**
     * Opens whichever task last set taskId and dailyId, whether it came from showTaskDetail, the
     * first list or showAlertSuccess.
     */
    @Override
    public void startTaskSuccess() {
        //开始一个任务(报告好，执行任务)
        ScreenshotTaskDetailActivity.startWithDailyId(this, taskId,dailyId);
    }

    /**
     * Second step of the type "4" chain that began in showAlertSuccess: the daily task is now
     * started with the stored dailyId.
     */
    @Override
    public void getDailyTaskListSuccess() {
        ((MyDailySignDetailPresenter) presenter).startDailyTask(dailyId);
    }

    /**
     * With coupons, shows the card dialog with todayPrice as a double. Otherwise it shows a text
     * dialog and posts event 1015. For example, day 3, todayPrice "0.5" and tomorrowPrice "0.6"
     * give "累计签到3天,金额+0.5元\n明日还可获得奖励0.6元". Event 1003 with tomorrowReward is posted in both cases.
     */
    @Override
    public void getRewardSuccess() {
        if (coupons != null && coupons.size()>0 ) {
            DialogUtils.showGamePlayCardDialog(this, Double.valueOf(Double.parseDouble(todayPrice)), Double.valueOf(0.0), coupons, true);
        } else {
            String content = "累计签到" + day + "天,金额+" + todayPrice + "元\n" + "明日还可获得奖励" + tomorrowPrice + "元";
            DialogUtils.showSignSuccessDialog(this, content, false);
            EventBusUtils.post(new EventBusBaseBean(1015));
        }

        EventBusUtils.post(new EventBusBaseBean(1003, tomorrowReward));
    }


    /**
     * Rows for the single-task list, bound to firstAdList.
     */
    private class FirstAdapter extends BaseQuickAdapter<MyDailySignDetailBean.FirstAdListBean, BaseViewHolder> {
        public FirstAdapter(int layoutResId, List<MyDailySignDetailBean.FirstAdListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyDailySignDetailBean.FirstAdListBean item) {
            helper.setText(R.id.tv_appName, item.app_name);
            ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);

            Glide.with(MyApplication.getInstance().getAppContext()).load(item.app_image).apply(RequestOptions.circleCropTransform()).into(iv_icon);

            TextView tv_open = (TextView) helper.getView(R.id.tv_open);
            // Only the exact status text "已获得奖励" disables the button and marks the row done; any
            // other status leaves it tappable.
            if (item.status.equals("已获得奖励")) {
                tv_open.setEnabled(false);
                tv_open.setText("已完成");
            } else {
                tv_open.setEnabled(true);
                tv_open.setText("打开试玩");
            }

            // The listener is set on every bind, so a recycled row always opens the item it shows
            // now.
            tv_open.setOnClickListener(v -> openTask(item, v));
        }

        /**
         * Writes the shared ids before starting the task, so startTaskSuccess opens this item.
         */
        private void openTask(MyDailySignDetailBean.FirstAdListBean item, View v) {
            dailyId = item.daily_id;
            taskId = item.id;

            ((MyDailySignDetailPresenter) presenter).startDailyTask(item.daily_id);
        }
    }

    /**
     * Rows for the second list; tapping opens the game task screen by item id instead of using the
     * daily task flow.
     */
    private class SecondAdapter extends BaseQuickAdapter<MyDailySignDetailBean.SecondAdListBean, BaseViewHolder> {
        public SecondAdapter(int layoutResId, List<MyDailySignDetailBean.SecondAdListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyDailySignDetailBean.SecondAdListBean item) {
            helper.setText(R.id.tv_appName, item.app_name);
            ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            Glide.with(MyApplication.getInstance().getAppContext()).load(item.app_image).apply(RequestOptions.circleCropTransform()).into(iv_icon);

            helper.getView(R.id.tv_open).setOnClickListener(v -> openTask(item, v));
        }

        private void openTask(MyDailySignDetailBean.SecondAdListBean item, View v) {
            // mContext is the adapter's own context field.
            GameTaskDetailActivity.start(mContext, item.id);
        }
    }

    /**
     * A finished video reloads the page, so the new interactive count shows and may trigger the
     * automatic claim in showData.
     */
    @Override
    public void watchVideoSuccess() {
        ((MyDailySignDetailPresenter) presenter).initData();

    }

    /**
     * No action is needed here when a download finishes.
     */
    @Override
    public void downloadSuccess(int second) {

    }
}
