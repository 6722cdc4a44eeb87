/*
 * Shows two ranking pages, game and screenshot, in a ViewPager kept in step with a two-segment tab
 * strip. initData fills the fragment list, attaches a pager adapter that serves that list, sets up
 * the tabs, and adds a page listener, so tapping a tab moves the pager and swiping moves the tab.
 * The starting page comes from the currentPage extra, which startWithPage sets to 1. The last-rank
 * button opens the previous ranking for the current tab, using an id read from the matching
 * fragment.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.ui.fragment.GameRankFragment;
import com.welrero.ui.fragment.ScreenshotRankFragment;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskRankActivity extends BaseActivity {

    @BindView(R.id.llCoordinator)
    LinearLayout llCoordinator;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tab)
    SegmentTabLayout segmentTabLayout;

    @BindView(R.id.tv_last_rank)
    TextView tv_last_rank;

    /**
     * Titles follow the same order as fragments: index 0 is the game ranking and index 1 the
     * screenshot ranking; onLastRankClick relies on that order for its casts.
     */
    private String[] tabTitles = {"游戏冲榜", "截图冲榜"};
    private List<Fragment> fragments = new ArrayList<>();
    private int currentTab = 0;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen; both starters also log
     * the analytics event "TaskRankActivity".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskRankActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "TaskRankActivity");
        context.startActivity(intent);
    }

    public static void startWithPage(Context context) {
        Intent intent = new Intent(context, TaskRankActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("currentPage", 1);
        MobclickAgent.onEvent(context, "TaskRankActivity");
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitvity_task_rank;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, llCoordinator);
        StatusBarUtils.setTransparent(this);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        GameRankFragment gameRankFragment = new GameRankFragment();
        ScreenshotRankFragment screenshotRankFragment = new ScreenshotRankFragment();
        fragments.add(gameRankFragment);
        fragments.add(screenshotRankFragment);

        // The adapter reads fragments directly, so the list must be filled before the adapter is
        // set.
        viewpager.setAdapter(new TaskPagerAdapter(getSupportFragmentManager()));


        initTabs();

        tv_last_rank.setOnClickListener(v -> onLastRankClick(v));





        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    private void onBackClick(View v) {
        finish();
    }


    private void initTabs() {
        segmentTabLayout.setTabData(tabTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Without the extra the page defaults to 0; the pager and the tab are both set directly so
        // they agree from the start.
        int currentPage = getIntent().getIntExtra("currentPage", 0);
        viewpager.setCurrentItem(currentPage);
        segmentTabLayout.setCurrentTab(currentPage);
    }



    /**
     * Serves the fragment list by position, with page titles taken from tabTitles, whose length
     * matches the list.
     */
    private class TaskPagerAdapter extends FragmentPagerAdapter {

        public TaskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    private void onLastRankClick(View v) {
        // Position 0 opens the game history with the id from GameRankFragment.getPervId; any other
        // position is treated as the screenshot tab and uses ScreenshotRankFragment.getLastId.
        int currPos = segmentTabLayout.getCurrentTab();
        if (currPos==0){
            GameLastRankActivity.start(this, ((GameRankFragment)fragments.get(currPos)).getPervId());
        }else {
            ScreenshotRankLastActivity.start(this, ((ScreenshotRankFragment)fragments.get(currPos)).getLastId());
        }

    }
}
