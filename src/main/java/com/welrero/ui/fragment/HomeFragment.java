/*
 * Runs the home screen. HomePresenter loads the data and calls back through the HomeView methods
 * here, which fill the income and balance texts, the banner, the new-user icon, the sign-in popups
 * and the task dialogs. onLoadStart, onLoadSuccess and onLoadFailure switch between the loading,
 * error and content layers. initData wires the two-tab ViewPager2, pull-to-refresh and the first
 * load, and pull-to-refresh, the retry button and bus event 1004 all reload through the same
 * presenter call. The needSignCheck, isFirstInstall and isNewUser fields decide which single popup
 * setIsSign shows, so setIsNewUser must run before setIsSign for the new-user case to take effect.
 */
package com.welrero.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.BannerBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.HomeAdShowBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.RecommendBean;
import com.welrero.mvp.model.RuningTaskBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.HomePresenter;
import com.welrero.mvp.view.HomeView;
import com.welrero.ui.adapter.FragmentPagerAdapter;
import com.welrero.ui.adapter.RunningTaskAdapter2;
import com.welrero.ui.activity.DoubleCardActivity;
import com.welrero.ui.activity.EarnedActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.LottoActivity;
import com.welrero.ui.activity.LuckyScratchActivity;
import com.welrero.ui.activity.NewDailyTaskActivity;
import com.welrero.ui.activity.NewUserTaskActivity;
import com.welrero.ui.activity.RuningTaskActivity;
import com.welrero.ui.activity.ScratchWithdrawActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.ui.activity.WithDrawActivity;
import com.welrero.ui.customview.BannerView;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.widget.HomeLottoDialog;
import com.welrero.widget.HomeWeChatRedPicketDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView {
    @BindView(R.id.ivNewUserTask)
    ImageView ivNewUserTask;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner_layout)
    FrameLayout banner_layout;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.one_lay)
    View one_lay;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llLittleGame)
    View llLittleGame;
    @BindView(R.id.llGame)
    View llGame;
    @BindView(R.id.llLotto)
    View llLotto;
    @BindView(R.id.ll_income_total)
    View ll_income_total;
    @BindView(R.id.linear_recharge)
    View linear_recharge;
    @BindView(R.id.iv_task_menu)
    ImageView iv_task_menu;
    @BindView(R.id.tabLayout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_income_total)
    TextView tv_income_total;
    @BindView(R.id.tv_income_today)
    TextView tv_income_today;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvAllAmount)
    TextView tvAllAmount;
    @BindView(R.id.tvTodayAmount)
    TextView tvTodayAmount;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    /**
     * Created in initData; every dialog path below goes through it, so presenter callbacks must
     * not arrive before initData has run.
     */
    HomeDialogUtil homeDialogUtil;
    /**
     * setRuningTask notifies this adapter only when it is non-null.
     */
    RunningTaskAdapter2 runingTaskAdapter;
    String adId;
    /**
     * Both ids are set by handleRecommendClick; startTaskSuccess reads them later, so they reflect
     * the most recent recommend click.
     */
    private String recommendTaskId, recommendDailyId;
    /**
     * checkTaskSuccess opens this item when the alert type matches none of its dialog cases and
     * the item is non-null.
     */
    private RecommendBean pendingRecommend;
    /**
     * Loaded from UserInfo in initData. While it is true, setIsSign shows no popup.
     */
    Boolean isFirstInstall = false;
    /**
     * Cleared by the first setIsSign call or by bus event 1008, and nothing in this class sets it
     * back to true, so the sign popup appears at most once per fragment instance.
     */
    Boolean needSignCheck = true;
    /**
     * Both new-user values are compared against the exact string "true". Until setIsNewUser runs,
     * the "0" default counts as not new.
     */
    String newUserState = "0";
    String isNewUser = "0";
    /**
     * Holds at most three tasks, which setRuningTask copies from the presenter's list.
     */
    List<RuningTaskBean> runningTasks = new ArrayList<>();

    /**
     * Set to true by setCheckTimes when the count is positive; this class never resets it.
     */
    private boolean hasCheckedIn = false;
    /**
     * Titles line up by index with fragmentList: 0 is FindFragment and 1 is MoneyRankFragment.
     */
    private String[] tabTitles = {"大佬都在玩", "赚钱排行榜"};
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<RecommendBean> recommendList = new ArrayList<>();


    /**
     * Pull-to-refresh reloads everything. The spinner stops in addBanner, so it ends only once the
     * banner callback arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        ((HomePresenter) presenter).initData();
    }
    /**
     * Stores the item's ids, then opens a screen by category: 2 opens game detail and 3 opens
     * screenshot detail. Category 4 asks the presenter to claim the daily task, and
     * startTaskSuccess then opens screenshot detail with both stored ids. Any other category
     * stores the ids and does nothing else.
     */
    private void handleRecommendClick(RecommendBean bean) {
        int categoryId = bean.getCategory_id();
        recommendTaskId = bean.getId();
        recommendDailyId = bean.daily_id;

        switch (categoryId) {
            case 2:
                GameTaskDetailActivity.start(activity, recommendTaskId);
                break;
            case 3:
                ScreenshotTaskDetailActivity.start(activity, recommendTaskId);
                break;
            case 4:
                ((HomePresenter) presenter).robDailyTaskList(recommendDailyId);
                break;
        }
    }

    /**
     * Asks the parent chain not to intercept the gesture, so the scroll and refresh containers
     * don't take touches on the menu icon. Returning false lets the event continue to the click
     * handler.
     */
    private boolean onMenuTouch(View view, MotionEvent event) {
        iv_task_menu.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }



    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Tab selection is the only way to change pages, because initData disables swiping on the
     * pager. Reselecting a tab is ignored.
     */
    private void initTabs() {
        segmentTabLayout.setTabData(tabTitles);
        segmentTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Both are set to page 0 so the tab strip and the pager start in agreement.
        viewPager.setCurrentItem(0);
        segmentTabLayout.setCurrentTab(0);
    }

    /**
     * Event 1002 scrolls to the top and re-queries the home alert. Event 1008 runs the same query
     * but first clears needSignCheck, so setIsSign will not open a popup. Event 1004 reloads all
     * data. Other codes are ignored.
     */
    @Override
    protected void onBusEvent(EventBusBaseBean event) {
        int code = event.getCode();
        switch (code) {
            case 1002:
                scrollView.fullScroll(View.FOCUS_UP);
                scrollView.setFocusable(true);
                scrollView.setFocusableInTouchMode(true);
                ((HomePresenter) presenter).AlertHomeTask();
                break;
            case 1008:
                needSignCheck = false;
                ((HomePresenter) presenter).AlertHomeTask();
                break;
            case 1004:
                ((HomePresenter) presenter).initData();
                break;
        }
    }

    @Override
    public void addBanner(List<BannerBean> bannerBeans) {
        // Ends the refresh before the empty check, so pulling to refresh stops spinning even when
        // no banners come back.
        smartRefreshLayout.finishRefresh();
        if(bannerBeans == null || bannerBeans.size() == 0)
        {
            return;
        }
        // Old banners are removed first, so a repeated refresh replaces the banner instead of
        // stacking a second one.
        banner_layout.removeAllViews();
        BannerView bannerView = new BannerView(activity, bannerBeans, -1);
        banner_layout.addView(bannerView);
    }

    @Override
    public void checkTaskSuccess(HomeAlertBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.type)) {
            return;
        }
        if (bean.type.equals("3") || bean.type.equals("4")) { //确认开始任务
            homeDialogUtil.showRunningTaskDialog(bean.ad, requireActivity());
        } else if (bean.type.equals("6")) { //取消进行中的任务
            homeDialogUtil.showCancelRunningTaskDialog(bean.ad);
        } else {
            // 推荐列表的进入
            RecommendBean bean1 = this.pendingRecommend;
            if (bean1 != null) {
                handleRecommendClick(bean1);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // The dialog helper is built first, because the presenter call at the end of this method
        // leads to callbacks that use it.
        homeDialogUtil = new HomeDialogUtil(activity);

        isFirstInstall = UserInfo.getUserInfo().isIs_first_install();
        tv_tip.setText(Html.fromHtml("<u>渠道或广告合作请联系客服 >></u>"));
        Glide.with(activity).load(R.drawable.ic_new_user_task).into(ivNewUserTask);
        fragmentList.add(FindFragment.newInstance());
        fragmentList.add(MoneyRankFragment.newInstance());
        viewPager.setAdapter(new FragmentPagerAdapter(this, fragmentList));
        // Each page differs in height, so the pager is resized to the selected child's content
        // whenever the page changes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // If the child's view is not available yet, the exception is caught and
                    // printed, and the pager keeps its current height.
                    View rootView = ((BaseFragment) fragmentList.get(position)).getRootView();
                    // Posting defers the measurement until the child has been laid out, so
                    // getWidth returns its real width.
                    rootView.post(() -> adjustViewPagerHeight(rootView));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void adjustViewPagerHeight(View rootView) {
                // Measures at the exact current width with unbounded height to get the full
                // content height. For example, at width 1080 with content 2400 px tall, the
                // measured height is 2400 whatever the pager's current height is.
                rootView.measure(View.MeasureSpec.makeMeasureSpec(rootView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Only a changed height is applied, which avoids requesting a layout pass on every
                // page switch.
                if (viewPager.getLayoutParams().height != rootView.getMeasuredHeight()) {
                    // The cast requires the pager's parent to be a LinearLayout; any other parent
                    // type would throw here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height = rootView.getMeasuredHeight();
                    viewPager.setLayoutParams(layoutParams);
                }
            }
        });
        // With two fragments the limit is 2, so both pages stay alive and keep their state while
        // hidden.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setUserInputEnabled(false);
        initTabs();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // The presenter load runs only after the refresh and touch listeners are in place, so
        // early callbacks find the views wired.
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);


        iv_task_menu.setOnTouchListener(this::onMenuTouch);

        ((HomePresenter) presenter).initData();
        // The official QQ number (AppConfig.mediaAppId) that the contact dialog and the me tab show.
        ((HomePresenter) presenter).getOfficialQQ();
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
    protected boolean useEventBus() {
        return true;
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
     * Reports true whenever the content layer is visible, that is from onLoadSuccess until the
     * next onLoadStart or onLoadFailure.
     */
    @Override
    public boolean isLoadingMore() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    /**
     * one_lay and tvWithdraw share one target. fail_btn retries the full load, and the task menu
     * is throttled through ClickUtils.
     */
    @OnClick({R.id.tv_tip, R.id.iv_task_menu, R.id.vWeekRank, R.id.ll_income_total, R.id.linear_recharge, R.id.linear_runingtask, R.id.llLittleGame, R.id.llGame, R.id.llLotto, R.id.ivNewUserTask, R.id.tvWithdraw, R.id.tvCoin, R.id.one_lay, R.id.fail_btn, R.id.ll_income_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivNewUserTask:
                NewUserTaskActivity.start(activity);
                break;
            case R.id.vWeekRank:
                TaskRankActivity.start(activity);
                break;
            case R.id.tv_tip:
                DialogUtils.showContactOfficialDialog(activity);
                break;
            case R.id.tvCoin:
                ScratchWithdrawActivity.start(activity);
                break;
            case R.id.ll_income_total:
                DoubleCardActivity.start(activity);
                break;
            case R.id.linear_recharge:
                RuningTaskActivity.startWithMenu(activity, 0, "立返");
                break;
            case R.id.linear_runingtask:
                RuningTaskActivity.start(activity, 1);
                break;
            case R.id.llLittleGame:
                LuckyScratchActivity.start(activity);
                break;
            case R.id.llGame:
                NewDailyTaskActivity.start(activity);
                break;
            case R.id.llLotto:
                LottoActivity.start(activity);
                break;
            case R.id.one_lay:
            case R.id.tvWithdraw:
                WithDrawActivity.start(activity);
                break;
            case R.id.fail_btn:
                ((HomePresenter) presenter).initData();
                break;
            case R.id.iv_task_menu:
                // A tap that ClickUtils counts as too fast is dropped, so quick repeated taps do
                // not queue several alert requests.
                if (!ClickUtils.isFastClick()) {
                    ((HomePresenter) presenter).AlertHomeTask();
                }
                break;
            case R.id.ll_income_today:
                EarnedActivity.start(activity, "累计赚钱");
                break;
        }
    }

    @Override
    public void setAdShow(HomeAdShowBean data) {
        if (data == null) {
            return;
        }
        adId = data.id;
        String msgData = "";
        for (HomeAdShowBean.user user : data.show_user) {
            msgData += "“" + user.nick_name + "”" + "刚刚领取了" + user.price + "元 |";
        }
    }

    @Override
    public void setBalance(String balance) {
        if (!TextUtils.isEmpty(balance)) {
            UserInfo.getUserInfo().setBalance(balance);
            UserInfo.saveBalance(balance);
        }
    }

    @Override
    public void setBalanceAmount(String allMoney, String coin, String coinToday) {
        tvAllAmount.setText(coin);
        tvTodayAmount.setText("今日+" + coinToday);
        tvCoin.setText(allMoney);
    }

    @Override
    public void setCheckTimes(String times) {
        if (times != null && Integer.parseInt(times) > 0) {
            hasCheckedIn = true;
        }
    }

    @Override
    public void setIncomeToday(String incomeToday) {
        String incomeTotalStr = "<b><tt>" + incomeToday + "</tt></b><br/>今日已赚";
        if (incomeToday == null || incomeToday.isEmpty()) {
            incomeToday = "0.00";
        }
        if (tv_income_total != null) {
            tv_income_today.setText(incomeToday);
        }
    }

    @Override
    public void setIncomeTotal(String incomeTotal) {
        String incomeTotalStr = "<b><tt>" + incomeTotal + "</tt></b><br/>累计赚钱";
        if (incomeTotal == null || incomeTotal.isEmpty()) {
            incomeTotal = "0";
        }
        if (tv_income_total != null) {
            tv_income_total.setText(incomeTotal);
        }
    }

    @Override
    public void setInviteCode(String inviteCode) {
        UserInfo.getUserInfo().setInvite_code(inviteCode);
        UserInfo.saveInviteCode();
    }

    @Override
    public void setIsNewUser(String newUser_state, String isNewUser) {
        this.newUserState = newUser_state;
        this.isNewUser = isNewUser;
        ivNewUserTask.setVisibility(isNewUser.equals("true") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setIsSign(String status) {
        AppConfig.statusCode = status;
        if (!needSignCheck) {
            return;
        }
        needSignCheck = false;
        if (!isFirstInstall) {
            if (isNewUser.equals("true")) {
                new XPopup.Builder(activity).asCustom((CenterPopupView) new HomeWeChatRedPicketDialog(activity)).show();
            } else if (AppConfig.statusCode.equals("0")) {
                homeDialogUtil.showSignInDialog();
            } else {
                new XPopup.Builder(activity).asCustom((CenterPopupView) new HomeLottoDialog(activity)).show();
            }
        }
        if (AppConfig.statusCode.equals("0") && isFirstInstall) {
            isFirstInstall = false;
            UserInfo.getUserInfo().setIs_first_install(false);
            UserInfo.saveUserInfo();
        }

    }

    @Override
    public void setRuningTask(List<RuningTaskBean> runningTaskBeans) {
        if (runningTaskBeans == null) {
            return;
        }
        runningTasks.clear();
        int total = runningTaskBeans.size() > 3 ? 3 : runningTaskBeans.size();
        // addAll copies the subList's elements, so the kept list does not depend on the
        // presenter's list.
        runningTasks.addAll(runningTaskBeans.subList(0, total));
        if (runingTaskAdapter != null) {
            runingTaskAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showAlertSuccess(HomeAlertBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.type)) {
            return;
        }
        if (bean.type.equals("1")) { //新人签到
            homeDialogUtil.showLimitedTaskDialog();
        } else {
            String tab;
            if (bean.type.equals("2")) { //观看icon任务弹框
                tab = HomeDialogUtil.tabDefault;
                // currentTab is static and must be set before the dialog is shown, so that the
                // dialog opens on the chosen tab.
                HomeDialogUtil.currentTab = tab;
                homeDialogUtil.showHomeTaskDialog();
            } else if (bean.type.equals("5")) { //观看日常任务弹框
                tab = HomeDialogUtil.tabDaily;
                HomeDialogUtil.currentTab = tab;
                homeDialogUtil.showHomeTaskDialog();
            } else if (bean.type.equals("3") || bean.type.equals("4")) {
                //进行中任务或者确认开始任务
                homeDialogUtil.showRunningTaskDialog(bean.ad, getActivity());
            } else if (bean.type.equals("6")) {
                //取消进行中任务
                homeDialogUtil.showCancelRunningTaskDialog(bean.ad);
            }
        }
    }

    @Override
    public void showGuide() {
        if (isFirstInstall) {

        }
    }

    @Override
    public void showRecommendTask(List<RecommendBean> recommendBeans) {
    }

    @Override
    public void startTaskSuccess() {
        ScreenshotTaskDetailActivity.startWithDailyId(activity, recommendTaskId, recommendDailyId);
    }
}
