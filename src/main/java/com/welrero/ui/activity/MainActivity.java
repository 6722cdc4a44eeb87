/*
 * Hosts the main screen, a pager of four fragments that the bottom navigation switches, plus
 * overlays for a "tomorrow reward" banner, a running-task shortcut and a first-use guide.
 * Event-bus codes feed the overlays. Code 1003 stores text and sets rewardPending so the banner
 * appears at the next onResume, 1011 shows it at once, and 1013 starts the guide. Each onResume
 * asks the presenter for running tasks. runningTaskSuccess filters them into runningTasks, which
 * the shortcut's dialog displays. The static starters choose a page through the "currentPage"
 * extra, which onNewIntent applies to both pager and menu.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.NewRunningTaskBean;
import com.welrero.mvp.presenter.MainPresenter;
import com.welrero.mvp.view.MainView;
import com.welrero.ui.adapter.TabPagerAdapter;
import com.welrero.ui.customview.NoScrollViewPager;
import com.welrero.ui.fragment.FindFragment;
import com.welrero.ui.fragment.HomeTabFragment;
import com.welrero.ui.fragment.NewPersonFragment;
import com.welrero.ui.fragment.NewSignFragment;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.PagerUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener, MainView {
    @BindView(R.id.bottom_navigation)
    BottomNavigationView navigationView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.vp_main)
    NoScrollViewPager mVpMain;
    private TabPagerAdapter pagerAdapter;
    /**
     * Filled in initData in tab order: home, sign, find, person. Pager index i and menu position i
     * must refer to the same tab.
     */
    private List<BaseFragment> fragments = new ArrayList<>(4);
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tomorrow_reward_lay)
    View tomorrow_reward_lay;
    @BindView(R.id.ivRunningLeft)
    ImageView ivRunningLeft;
    @BindView(R.id.ivRunningRight)
    ImageView ivRunningRight;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.child_lay)
    View child_lay;
    @BindView(R.id.llRunningTask)
    FrameLayout llRunningTask;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.vGuide)
    View vGuide;


    private Animation tomorrowRewardAnim;
    /**
     * Rebuilt on every running-task response and handed as is to the dialog, so the dialog sees
     * the most recent filtered list.
     */
    private List<NewRunningTaskBean.DataBean> runningTasks = new ArrayList<>();

    /**
     * Set when event 1003 arrives and cleared by playTomorrowRewardAnim, so the banner plays once
     * per event.
     */
    boolean rewardPending;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only records
     * the time.
     */
    private long lastBackPressTime;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("currentPage", 0);
        MobclickAgent.onEvent(context, "MainActivity");
        context.startActivity(intent);
        // The default tab is reset and event 1002 is posted after the start request, so listeners
        // see the new state once the screen comes up.
        HomeDialogUtil.currentTab = HomeDialogUtil.tabDefault;
        EventBusUtils.post(new EventBusBaseBean(1002));
    }

    public static void startAtPage(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("currentPage", page);
        MobclickAgent.onEvent(context, "MainActivity");
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at time T and T+1500 ms show the exit dialog, while a press at
            // T+2500 ms only restarts the window. Both branches return false without calling
            // super.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                return false;
            } else {
                DialogUtils.showExitAppDialog(MainActivity.this);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NoScrollViewPager viewPager = mVpMain;
        switch (item.getItemId()) {
            case R.id.action_money:
                viewPager.setCurrentItem(0, true);
                // Only the money tab posts a sticky event (1018), so a subscriber that registers
                // later still receives it.
                EventBusUtils.postSticky(new EventBusBaseBean(1018));
                break;
            case R.id.action_invite:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.action_withdraw:
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.action_person:
                viewPager.setCurrentItem(3, true);
                break;
        }
        // Returning true lets the navigation view mark the tapped item as selected.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getIntent returns the new extras; without it the page from the
        // first launch would be read again.
        setIntent(intent);
        int page = getIntent().getIntExtra("currentPage", 0);
        mVpMain.setCurrentItem(page, true);
        // The same index is used for the pager and the menu, so a page value must be valid for
        // both.
        navigationView.getMenu().getItem(page).setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A banner requested by event 1003 while the screen was in the background is shown here
        // once the screen returns.
        if (rewardPending) {
            showTomorrowReward();
        }
        ((MainPresenter) presenter).initRunningTask();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        PagerUtil.init(this, mVpMain);
        fragments.add(HomeTabFragment.newInstance());
        fragments.add(NewSignFragment.newInstance());
        fragments.add(FindFragment.newInstance());
        fragments.add(NewPersonFragment.newInstance());
        // A null tint list keeps the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mVpMain.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four pages in memory, so switching tabs does not recreate
        // fragments.
        mVpMain.setOffscreenPageLimit(4);
        navigationView.setOnNavigationItemSelectedListener(this);
        tomorrowRewardAnim = AnimationUtils.loadAnimation(this, R.anim.anim_tomorrow_reward);
        iv_close.setOnClickListener(view -> hideTomorrowReward(view));
        iv_center.setOnClickListener(view -> onTaskRankClick(view));

        llRunningTask.setOnClickListener(this::onRunningTaskClick);
    }

    private void onRunningTaskClick(View view) {
        DialogUtils.showMainRunningTaskDialog(this, runningTasks);
    }

    private void onTaskRankClick(View view) {
        TaskRankActivity.start(this);
    }

    private void hideTomorrowReward(View view) {
        // The animation is cancelled before hiding, so it does not keep running on a view that is
        // gone.
        tomorrowRewardAnim.cancel();
        tomorrow_reward_lay.setVisibility(View.GONE);
    }


    private void showHomeGuide() {
        // The guide highlights vGuide under the label "guide3". alwaysShow(false) asks the library
        // not to show it again once it has been seen.
        com.app.hubert.guide.NewbieGuide.with(this).setLabel("guide3").alwaysShow(false)
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(vGuide).setLayoutRes(R.layout.view_home_guide8, new int[0]))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(com.app.hubert.guide.core.Controller controller) {

                    }

                    @Override
                    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                        // When the guide callback onRemoved fires, it moves to page 1 and posts event
                        // 100111.
                        startAtPage(MainActivity.this, 1);
                        EventBusUtils.post(new EventBusBaseBean(100111));
                    }
                }).show();
    }

    private void showTomorrowReward() {
        if (tomorrow_reward_lay != null) {
            tomorrow_reward_lay.setVisibility(View.VISIBLE);
            // Posting defers the animation until after layout, so child_lay has a measured width
            // when the padding is computed.
            tomorrow_reward_lay.post(() -> playTomorrowRewardAnim());
        }
    }

    private void playTomorrowRewardAnim() {
        // The left padding centres child_lay at 30% of the screen width. With a 1080 px screen and
        // a 200 px child: 1080 × 0.3 − 100 = 224 px. The division by 2 is an integer division.
        int width = (int) (((MyApplication.getInstance().getScreenWidth()) * 0.3 - child_lay.getMeasuredWidth() / 2));
        tomorrow_reward_lay.setPadding(width, 0, 0, 0);
        tomorrow_reward_lay.startAnimation(tomorrowRewardAnim);
        rewardPending = false;
    }

    @Override
    protected void onBusEvent(EventBusBaseBean bean) {
        if (bean.getCode() == 1003) {
            // Both banner events carry the banner text as a String in their data.
            tv_content.setText((String) bean.getData());
            rewardPending = true;
        } else if (bean.getCode() == 1011) {
            tv_content.setText((String) bean.getData());
            showTomorrowReward();
        } else if (bean.getCode() == 1013) {
            showHomeGuide();
        }

    }


    // Keep AutoSize's density adaptation applied whenever resources are read
    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    protected MainPresenter newPresenter() {
        return new MainPresenter(this);
    }


    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        // While loading, the pager and navigation are hidden. Only onLoadSuccess shows them again.
        mVpMain.setVisibility(View.GONE);
        navigationView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        loadingView.setVisibility(View.GONE);
        mVpMain.setVisibility(View.VISIBLE);
        navigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailure() {
    }

    @Override
    public boolean isLoadingMore() {
        return false;
    }

    @Override
    public void showData(int integer) {
    }

    @Override
    public void runningTaskSuccess(List<NewRunningTaskBean> runningTaskBeans) {
        // The list is cleared before it is refilled, so tasks from an earlier response do not pile
        // up.
        if (!runningTasks.isEmpty()) {
            runningTasks.clear();
        }
        for (NewRunningTaskBean bean : runningTaskBeans) {
            // Only groups whose title is exactly "全部进行中" are read. Within each group, only indices
            // 0 to 3 are checked.
            if (bean.getTitle().equals("全部进行中")) {
                List<NewRunningTaskBean.DataBean> dataBeans = bean.getData();
                if (!dataBeans.isEmpty()) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        // A task is kept if its category is not 3. A category-3 task is kept only
                        // if its status text is null, "待处理" or "需要重新上传".
                        if (i < 4 && (dataBeans.get(i).getCategory_id() != 3 || dataBeans.get(i).getStatus_text() == null
                                || dataBeans.get(i).getStatus_text().equals("待处理") || dataBeans.get(i).getStatus_text().equals("需要重新上传"))) {
                            runningTasks.add(dataBeans.get(i));
                        }
                    }
                }
            }
        }

        if (!runningTasks.isEmpty()) {
            llRunningTask.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(MyApplication.getInstance().getAppContext()).load(runningTasks.get(0).getApp_image())
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(R.mipmap.icon)).into(ivRunningLeft);
            // With one task, the right icon is cleared from Glide and emptied, so a stale image
            // from an earlier, longer list does not remain.
            if (runningTasks.size() > 1) {
                com.bumptech.glide.Glide.with(MyApplication.getInstance().getAppContext()).load(runningTasks.get(1).getApp_image())
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(R.mipmap.icon)).into(ivRunningRight);
            } else {
                com.bumptech.glide.Glide.with(MyApplication.getInstance().getAppContext()).clear(ivRunningRight);
                ivRunningRight.setImageDrawable(null);
            }
        } else {
            // With no qualifying tasks, the whole shortcut is hidden.
            llRunningTask.setVisibility(View.GONE);
        }

    }
}
