/*
 * Hosts two pages in a ViewPager under a two-segment tab bar: a game task list and a list of
 * running tasks. start and startWithMenu put the starting page index and an optional menu label
 * into the intent and log an analytics event. initData reads both extras, passes the label to the
 * game list fragment as an argument, builds both fragments once into fragments and attaches
 * RuningTaskPagerAdapter. initTabs then keeps the tab bar and pager in step in both directions and
 * selects the starting page.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.ui.fragment.AllRuningTaskFragment;
import com.welrero.ui.fragment.GameTaskListFragment;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表
 */
public class RuningTaskActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.llCoordinator)
    LinearLayout llCoordinator;
    @BindView(R.id.tab)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.ivReward)
    ImageView ivReward;

    private int tabIndex = 0;
    /**
     * Order must match fragments: index 0 is the game task list, index 1 the running list.
     */
    private String[] tabTitles = {"游戏任务", "进行中"};
    private List<Fragment> fragments = new ArrayList<>();
    private String selectMenu;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, RuningTaskActivity.class);
        // Read in initData as the starting page. Expected to be 0 or 1.
        intent.putExtra("tab", index);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MobclickAgent records an event named after this screen on each launch.
        MobclickAgent.onEvent(context, "RuningTaskActivity");
        context.startActivity(intent);
    }

    /**
     * Same as start, plus a menu label that initData forwards to GameTaskListFragment.
     */
    public static void startWithMenu(Context context, int index, String menuLabel) {
        Intent intent = new Intent(context, RuningTaskActivity.class);
        intent.putExtra("tab", index);
        intent.putExtra("selectMenu", menuLabel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "RuningTaskActivity");
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; both pages load their own data.
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_runingtask;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, llCoordinator);
        StatusBarUtils.setLightStatusBar(this);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        // A missing extra opens the first page.
        tabIndex = getIntent().getIntExtra("tab", 0);
        selectMenu = getIntent().getStringExtra("selectMenu");

        GameTaskListFragment gameTaskListFragment = new GameTaskListFragment();
        Bundle args = new Bundle();
        // A null or empty label becomes "", so the fragment always gets a non-null string.
        args.putString("selectMenu", TextUtils.isEmpty(selectMenu) ? "" : selectMenu);
        gameTaskListFragment.setArguments(args);

        AllRuningTaskFragment allRuningTaskFragment = AllRuningTaskFragment.newInstance();

        // Add order fixes each page's position.
        fragments.add(gameTaskListFragment);
        fragments.add(allRuningTaskFragment);
        viewpager.setAdapter(new RuningTaskPagerAdapter(getSupportFragmentManager()));
        initTabs();

        ivReward.setOnClickListener(v -> openRushReward(v));

    }

    private void openRushReward(View v) {
        RushRewardActivity.start(this );
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initTabs() {
        // A tab tap moves the pager, and a page change moves the tab.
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
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);
            }
        });
        // Both are set so the starting page and tab agree from the first frame.
        viewpager.setCurrentItem(tabIndex);
        segmentTabLayout.setCurrentTab(tabIndex);

    }

    private class RuningTaskPagerAdapter extends FragmentPagerAdapter {
        public RuningTaskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initData. It does not create new ones.
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            // Equals the two fragments added in initData.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by the same position as fragments, so both arrays need the same
            // length.
            return tabTitles[position];
        }
    }
}
