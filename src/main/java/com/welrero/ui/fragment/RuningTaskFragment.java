/*
 * Lists the tasks currently in progress and reloads them through RuningTaskPresenter when the page
 * becomes visible, on pull-to-refresh, and when the retry button is tapped. showLoading,
 * showContent and showError switch between a loading view, an error layout and the refreshable
 * list. setData delivers the rows. The adapter is built once in initData over the tasks list, so
 * setData refills that same list instead of replacing it.
 */
package com.welrero.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.RuningTaskBean;
import com.welrero.mvp.presenter.RuningTaskPresenter;
import com.welrero.mvp.view.RuningTaskView;
import com.welrero.ui.adapter.RunningTaskAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RuningTaskFragment extends BaseFragment implements RuningTaskView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    /*当前正在执行的任务*/
    private RunningTaskAdapter adapter;//适配器
    /**
     * This is the same list instance the adapter reads. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<RuningTaskBean> tasks = new ArrayList<>();

    @Override
    protected void onVisible() {
        // Reloads every time the page becomes visible, not only the first time.
        super.onVisible();
        ((RuningTaskPresenter) presenter).initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_runingtask;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RunningTaskAdapter(tasks);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);
        // Only pull-to-refresh triggers a reload. The load-more callback does nothing.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((RuningTaskPresenter) presenter).initData();
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void showLoading() {
        // After any of the three state methods, exactly one of the loading view, the error layout
        // and the list is visible.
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
    public boolean isContentShown() {
        // The list counts as shown when smartRefreshLayout is visible, which only showContent
        // sets.
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }


    protected RuningTaskPresenter newPresenter() {
        return new RuningTaskPresenter(this);
    }


    @OnClick({
            R.id.fail_btn
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_btn:
                ((RuningTaskPresenter) presenter).initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(List<RuningTaskBean> runtasks) {
        // Both the load-more and refresh animations are ended, since either gesture may have
        // started this load.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The list is cleared first. A null runtasks would then throw in addAll and leave the list
        // empty.
        tasks.clear();
        tasks.addAll(runtasks);
        adapter.notifyDataSetChanged();
    }
}
