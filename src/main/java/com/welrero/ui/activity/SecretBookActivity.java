/*
 * Shows a sectioned guide. initData sets up the toolbar and the list, registers a scroll listener,
 * requests data from the SecretBookPresenter and hooks tab selection. getDataSuccess fills the tab
 * titles and builds the adapter from the returned sections. The tabs, the four radio buttons and
 * the scroll listener all go through scrollToPosition. That method shares shouldScroll and
 * scrollPosition with the listener to finish a two-step scroll to rows below the visible area. The
 * load callbacks toggle the loading, error and content layers.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.SecretBookBean;
import com.welrero.mvp.model.SecretBookListBean;
import com.welrero.mvp.presenter.SecretBookPresenter;
import com.welrero.mvp.view.SecretBookView;
import com.welrero.ui.adapter.SecretBookAdapter;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 赚钱秘籍界面
 */

public class SecretBookActivity extends BaseActivity implements SecretBookView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    /**
     * This is the CoordinatorLayout with id container; it is the content layer that the load
     * callbacks show and hide.
     */
    @BindView(R.id.container)
    CoordinatorLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.one_rbtn)
    RadioButton one_rbtn;
    @BindView(R.id.game_rbtn)
    RadioButton game_rbtn;
    @BindView(R.id.invite_rbtn)
    RadioButton invite_rbtn;
    @BindView(R.id.screen_rbtn)
    RadioButton screen_rbtn;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;


    /**
     * Filled only in getDataSuccess; each successful reply appends its sections to the rows
     * already held.
     */
    private List<SecretBookBean> bookList = new ArrayList<>();

    private SecretBookAdapter adapter;
    private List<String> tabTitles = new ArrayList<>();
    private List<String> sectionTitles = new ArrayList<>();
    private List<String> sectionDescs = new ArrayList<>();
    private List<String> sectionImages = new ArrayList<>();

    /**
     * Pending scroll: set when the requested row lies below the last visible row, and consumed
     * once the list stops scrolling.
     */
    private boolean shouldScroll;
    private int scrollPosition;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen; an analytics event
     * named after the class is sent first.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SecretBookActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "SecretBookActivity");
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_secretbook;
    }

    @Override
    protected String getTitleText() {
        return "赚钱攻略";
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Once a scroll towards a row below the screen stops, the row is now visible and is
        // moved up to the top edge.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (shouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    shouldScroll = false;
                    scrollToPosition(recyclerView, scrollPosition);
                }
            }
        });
        ((SecretBookPresenter) presenter).initData();


        // The tab position is used as the adapter position, so tab i scrolls to row i.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollToPosition(recycleView, position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * RecyclerView的定点滚动
     */
    private void scrollToPosition(RecyclerView mRecyclerView, int n) {
        // Layout positions of the first and last attached children give the range of rows now on
        // screen.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));

        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example with rows 2 to 5 on screen: n = 1 lies above, so smoothScrollToPosition brings
        // it in at the top. For n = 4 the index is 2, and the list scrolls by that child's top
        // offset to pin it to the top edge. n = 8 lies below, and smoothScrollToPosition only
        // brings it to the bottom edge. So 8 is stored, and the scroll listener calls back here
        // once scrolling stops, now landing in the middle case.
        if (n < firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int index = n - firstItem;
            // Keeps the child lookup within the attached children before reading its top offset.
            if (index >= 0 && index < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(index).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            scrollPosition = n;
            shouldScroll = true;
        }
    }

    @Override
    public void getDataSuccess(SecretBookListBean value) {
        if (value != null) {
            // Each process_title item is cast to String, and their count sets the number of tabs.
            if (!value.getProcess_title().isEmpty()) {
                String[] tabs = new String[value.getProcess_title().size()];
                for (int i = 0; i < value.getProcess_title().size(); i++) {
                    tabs[i] = (String) value.getProcess_title().get(i);
                }
                tabLayout.setTabData(tabs);
            }

            // Each process entry becomes one row built from its title_desc and img_list.
            if (!value.getProcess().isEmpty()) {
                for (SecretBookListBean.ProcessBean title : value.getProcess()) {
                    bookList.add(new SecretBookBean(title.getTitle_desc(), title.getImg_list()));
                }
            }
            // The adapter is created only once data arrives, not in initData.
            adapter = new SecretBookAdapter(R.layout.adapter_secretbook, bookList);
            recycleView.setAdapter(adapter);

        }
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
        // True from onLoadSuccess until the next onLoadStart or onLoadFailure hides the content.
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.one_rbtn, R.id.game_rbtn, R.id.invite_rbtn, R.id.screen_rbtn})
    public void onClick(View view) {
        // Each button maps to a fixed row: screen_rbtn to 0, game_rbtn to 1, invite_rbtn to 2 and
        // one_rbtn to 3.
        switch (view.getId()) {
            case R.id.one_rbtn:
                scrollToPosition(recycleView, 3);
                break;
            case R.id.game_rbtn:
                scrollToPosition(recycleView, 1);
                break;
            case R.id.invite_rbtn:
                scrollToPosition(recycleView, 2);
                break;
            case R.id.screen_rbtn:
                scrollToPosition(recycleView, 0);
                break;
        }
    }

    protected SecretBookPresenter newPresenter() {
        return new SecretBookPresenter(this);
    }
}
