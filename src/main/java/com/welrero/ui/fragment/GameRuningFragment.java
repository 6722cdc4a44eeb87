/*
 * Shows one unpaged list of game tasks fetched through GameMyListPresenter. The list is requested
 * each time the fragment becomes visible, on pull-to-refresh and on the retry button. Each reply
 * replaces the whole list, and the presenter switches between the loading, error and content views
 * through the three state methods.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GameTaskBean;
import com.welrero.mvp.presenter.GameMyListPresenter;
import com.welrero.mvp.view.GameMyListView;
import com.welrero.ui.adapter.GameTaskSummaryAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GameRuningFragment extends BaseFragment implements GameMyListView {
    private GameTaskSummaryAdapter adapter;
    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    RelativeLayout net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fail_btn)
    Button fail_btn;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; it is emptied and refilled in place, not reassigned.
     */
    private List<GameTaskBean> tasks = new ArrayList<>();
    @BindView(R.id.emptygame1_tv)
    TextView emptygame1_tv;

    @BindView(R.id.emptygame2_tv)
    TextView emptygame2_tv;

    @Override
    protected void onVisible() {
        // Requests the list each time the fragment becomes visible, not only the first time.
        super.onVisible();
        ((GameMyListPresenter) presenter).initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_mytask;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData() {
        // The shared empty layout is given texts specific to this list.
        emptygame1_tv.setText("您还没有做过试玩任务");
        emptygame2_tv.setText("去任务列表看看吧！");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GameTaskSummaryAdapter(R.layout.adapter_myruning_game, tasks);
        recyclerView.setAdapter(adapter);
        // empty_view is registered with the list here, before any data arrives.
        recyclerView.setEmptyView(empty_view);
        smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshData(refreshLayout);
        });
    }

    /**
     * The refresh layout argument is unused; the indicator is stopped in setGameData when the
     * reply arrives.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        ((GameMyListPresenter) presenter).initData();
    }

    @Override
    public void showLoadingView() {
        // These states show and hide the whole refresh layout rather than a separate content
        // layout, so isContentShown reads its visibility.
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShown() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected GameMyListPresenter newPresenter() {
        return new GameMyListPresenter(this);
    }

    @OnClick({R.id.fail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_btn:
                ((GameMyListPresenter) presenter).initData();
                break;
        }
    }

    @Override
    public void setGameData(List<GameTaskBean> data) {
        // A null refresh layout means the views are unbound; only stopping the indicator is
        // skipped, and the rows are still updated.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        // A null reply leaves the current rows on screen.
        if (data == null) {
            return;
        }
        // Each reply replaces all rows; there is no paging here.
        tasks.clear();
        tasks.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
