/*
 * Lists the user's daily tasks. The presenter loads data when the fragment becomes visible, on
 * pull-to-refresh and when fail_btn is tapped. showData copies the result into the list the
 * adapter holds and redraws it. The show methods swap between the loading, error and content
 * views.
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
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.MyDailyTaskBean;
import com.welrero.mvp.presenter.MyDailyTaskPresenter;
import com.welrero.mvp.view.MyDailyTaskView;
import com.welrero.ui.adapter.DailyTaskAdapter2;
import com.welrero.ui.customview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DailyRuningFragment extends BaseFragment implements MyDailyTaskView {
    private DailyTaskAdapter2 adapter;
    /**
     * Shared with the adapter, so it is changed in place rather than replaced.
     */
    private List<MyDailyTaskBean> tasks = new ArrayList<>();//任务列表
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.fail_btn)
    Button fail_btn;
    @BindView(R.id.net_err_lay)
    RelativeLayout net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;

    @Override
    protected void onVisible() {
        super.onVisible();
        ((MyDailyTaskPresenter) presenter).initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screenshot_my_task;
    }

    @Override
    protected void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this very list, so showData must clear and refill it, not assign a new
        // one, for the screen to update.
        adapter = new DailyTaskAdapter2(R.layout.adapter_myruning_game, tasks);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading() {
        // After each show method, exactly one of the loading view, error layout and refresh layout
        // is visible.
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
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.fail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping fail_btn reloads everything through the presenter.
            case R.id.fail_btn:
                ((MyDailyTaskPresenter) presenter).initData();
                break;
        }
    }

    protected MyDailyTaskPresenter newPresenter() {
        return new MyDailyTaskPresenter(this);
    }

    @Override
    public void showData(List<MyDailyTaskBean> beans) {
        // The refresh indicator is stopped first so it also ends on a null result, which leaves
        // the current list on screen.
        smartRefreshLayout.finishRefresh();
        if (beans == null)
            return;
        tasks.clear();
        tasks.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    /**
     * The refresh layout argument is not used, because showData finishes the refresh.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        ((MyDailyTaskPresenter) presenter).initData();
    }
}
