/*
 * Shows running tasks grouped under tabs. The presenter fetches a list of groups, and
 * runningTaskSuccess turns each group's title into a tab and loads the current tab's items into
 * the list. Data is requested again when the fragment becomes visible, on pull-to-refresh and when
 * a tab is picked. The chosen index is kept in selectedTab so a reload returns to it. The show
 * methods switch between the loading, error and content views.
 */
package com.welrero.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.NewRunningTaskBean;
import com.welrero.mvp.model.TabEntity;
import com.welrero.mvp.presenter.AllRuningTaskPresenter;
import com.welrero.mvp.view.AllRuningTaskView;
import com.welrero.ui.adapter.NewRunningTaskAdapter2;
import com.welrero.ui.customview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllRuningTaskFragment extends BaseFragment implements AllRuningTaskView {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;

    private NewRunningTaskAdapter2 adapter;
    /**
     * Last groups received; a tab position indexes into this list.
     */
    private List<NewRunningTaskBean> tasks = new ArrayList<>();//任务列表
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public static AllRuningTaskFragment newInstance() {
        return new AllRuningTaskFragment();
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        ((AllRuningTaskPresenter) presenter).initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allruningtask;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; each load hands the adapter one group's items through setNewData instead
        // of sharing the tasks list.
        adapter = new NewRunningTaskAdapter2(R.layout.adapter_new_my_runing_game, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((AllRuningTaskPresenter) presenter).initData();
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The index is saved before reloading because runningTaskSuccess rebuilds all tabs
                // and uses selectedTab to restore the choice. Example: three groups are loaded and
                // tab 2 is picked; 3 > 2, so a fresh load starts.
                selectedTab = position;
                if (tasks.size() > position)
                    ((AllRuningTaskPresenter) presenter).initData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * After each show method, exactly one of the loading view, error layout and refresh layout is
     * visible.
     */
    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShowing() {
        // Content counts as showing whenever the refresh layout is visible, even when the list
        // itself is empty.
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Protected hook called by createPresenter, so a subclass can supply its own presenter.
     */
    protected AllRuningTaskPresenter newPresenter() {
        return new AllRuningTaskPresenter(this);
    }

    /**
     * -1 means no tab has been chosen yet, so the first tab is shown.
     */
    private int selectedTab = -1;

    @Override
    public void runningTaskSuccess(List<NewRunningTaskBean> beans) {
        // Both indicators are stopped, whichever of refresh or load-more started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        tabEntities.clear();
        for (int i = 0; i < beans.size(); i++) {
            tabEntities.add(new TabEntity(beans.get(i).getTitle(), 0, 0));
        }
        // Tabs are rebuilt from scratch, so their count and order follow the list just received.
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(selectedTab != -1 ? selectedTab : 0);
        tasks.clear();
        tasks.addAll(beans);
        // Shows only the current tab's group; the tab index picks the entry in tasks.
        adapter.setNewData(tasks.get(tabLayout.getCurrentTab()).getData());
    }

    @Override
    public void selectFragment(BaseFragment baseFragment) {

    }
}
