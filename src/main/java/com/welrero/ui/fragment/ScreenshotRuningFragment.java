/*
 * Lists the user's screenshot tasks in pages fetched by ScreenshotTaskPresenter.initMyData, which
 * takes the page number as a string. Page 1 is reloaded on each onVisible call and on
 * pull-to-refresh, while load-more increments page first. The presenter answers through setData,
 * which clears tasks on page 1, appends the result otherwise, and disables load-more once the list
 * reaches count. Because the adapter holds the same tasks list, notifyDataSetChanged is all it
 * takes to show the change. showLoading, showContent and showError switch between the loading
 * view, the error layout and the refresh layout.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.ScreenshotTaskBean;
import com.welrero.mvp.presenter.ScreenshotTaskPresenter;
import com.welrero.mvp.view.ScreenshotListView;
import com.welrero.ui.adapter.ScreenshotTaskAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotRuningFragment extends BaseFragment implements ScreenshotListView {
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    RelativeLayout net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.fail_btn)
    Button fail_btn;

    private ScreenshotTaskAdapter adapter;
    /**
     * Shared by the refresh listeners, the retry click and setData. setData reads it to decide
     * whether to clear the list first.
     */
    int page = 1;
    /**
     * The adapter is given this same instance. It must be changed in place with clear and addAll,
     * because assigning a new list would leave the adapter showing the old one.
     */
    private List<ScreenshotTaskBean> tasks = new ArrayList<>();

    @Override
    protected void onVisible() {
        super.onVisible();
        // Returning to the fragment always restarts from page 1. setData then clears the old rows,
        // whatever page had been reached before.
        page = 1;
        ((ScreenshotTaskPresenter) presenter).initMyData(String.valueOf(page));
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_screenshot_my_task;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ScreenshotTaskAdapter(R.layout.adapter_screenshot_my_task_list_item, tasks);
        recyclerView.setAdapter(adapter);
        // The empty view is attached once here and follows the adapter's contents from then on.
        recyclerView.setEmptyView(empty_view);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so setData appends the response instead of
                // replacing the list.
                page++;
                ((ScreenshotTaskPresenter) presenter).initMyData(String.valueOf(page));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                ((ScreenshotTaskPresenter) presenter).initMyData(String.valueOf(page));
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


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
    public boolean isContentShown() {
        // Tracks the refresh layout's visibility, since this fragment has no separate content
        // container.
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected ScreenshotTaskPresenter newPresenter() {
        return new ScreenshotTaskPresenter(this);
    }

    @OnClick({R.id.fail_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fail_btn:
                ((ScreenshotTaskPresenter) presenter).initMyData(String.valueOf(page));
                return;
        }
    }

    @Override
    public void setData(List<ScreenshotTaskBean> tasks1, int count) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A null list stops both animations but leaves tasks, page and the load-more switch as
        // they were.
        if (tasks1 == null) {
            return;
        }
        // Page 1 replaces the whole list. Any other page is appended after the rows already held.
        if (page == 1) tasks.clear();
        this.tasks.addAll(tasks1);
        adapter.notifyDataSetChanged();
        // With count 30, setEnableLoadMore(false) is called once 30 tasks are loaded. onRefresh
        // calls setEnableLoadMore(true).
        if (tasks.size() >= count) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }
}
