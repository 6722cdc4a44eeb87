/*
 * Shows a paged ranking board: the rank and "above" values from my_data, six reward tiers, an end
 * date and a growing list of ranked entries. Loads go through the presenter with a page number,
 * started by the first load, pull-to-refresh, loading more, the retry button and the more label.
 * The presenter answers through showData or one of the three state views. The page field is shared
 * by all of these paths: page 1 replaces the list and any later page appends to it. The more
 * label's text doubles as the flag that more pages remain.
 */
package com.welrero.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GameRankBean;
import com.welrero.mvp.presenter.GameRankPresenter;
import com.welrero.mvp.view.GameRankView;
import com.welrero.ui.adapter.GameRankAdapter2;
import com.welrero.ui.activity.RuningTaskActivity;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class GameRankFragment extends BaseFragment implements GameRankView {
    private GameRankAdapter2 adapter;
    /**
     * Page number of the latest request. It is reset to 1 for a fresh load, incremented for each
     * further page, and read by showData to choose between replacing and appending.
     */
    private int page = 1;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.success_lay)
    View success_lay;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.fail_btn)
    View fail_btn;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.ivUserHeadPhoto)
    ImageView ivUserHeadPhoto;
    @BindView(R.id.tv_1_reward)
    TextView tv_1_reward;
    @BindView(R.id.tv_2_reward)
    TextView tv_2_reward;
    @BindView(R.id.tv_3_reward)
    TextView tv_3_reward;
    @BindView(R.id.tv_4_reward)
    TextView tv_4_reward;
    @BindView(R.id.tv_5_reward)
    TextView tv_5_reward;
    @BindView(R.id.tv_6_reward)
    TextView tv_6_reward;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tvEndData)
    TextView tvEndData;
    @BindView(R.id.btRunning)
    Button btRunning;
    @BindView(R.id.btShock)
    Button btShock;

    /**
     * perv_id from the last reply, kept only so getPervId can hand it out.
     */
    private String pervId;
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter notified
     * rather than the list being reassigned.
     */
    private List<GameRankBean.RankingListBean> rankingList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData() {
        // The adapter and list are set up before the listener and the first request, so showData
        // has an adapter to notify.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GameRankAdapter2(R.layout.adapter_game_rank, rankingList);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1, so showData clears the list before adding the
                // reply.
                page = 1;
                ((GameRankPresenter) presenter).initData(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more asks for the next page; showData appends its rows to the ones
                // already held.
                page++;
                ((GameRankPresenter) presenter).initData(page);
            }
        });

        ((GameRankPresenter) presenter).initData(page);
    }

    @Override
    public void showLoadingView() {
        // Each state method shows exactly one of the loading, error and content layouts;
        // isContentShown reads back only the content layout.
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShown() {
        return success_lay.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showContentView() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        success_lay.setVisibility(View.GONE);
    }

    protected GameRankPresenter newPresenter() {
        return new GameRankPresenter(this);
    }

    @Override
    public void showData(GameRankBean data) {
        // A null refresh layout means the views are no longer bound, so the reply is dropped.
        // Otherwise both the refresh and load-more indicators are stopped, whichever gesture
        // started the request.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            hideLoading3();
        } else {
            return;
        }
        // A null reply registers the list's empty view and hides the more label, leaving the rows
        // as they are.
        if (data == null) {
            recyclerView.setEmptyView(empty_view);
            tv_more.setVisibility(View.INVISIBLE);
            return;
        }
        // total arrives as a string; a non-numeric value makes parseInt throw before anything
        // below is shown.
        int total = Integer.parseInt(data.total);
        tvRank.setText(data.my_data.rank + "\n" + data.my_data.above);
        TimeUtils.formatDate(TimeUtils.toDate(data.start_at));
        String endDate = TimeUtils.formatDate(TimeUtils.toDate(data.end_at));
        tvEndData.setText("截止日期：" + endDate);
        // The reply must carry at least six reward tiers in this order. Each amount is shown with
        // the 元 suffix appended.
        tv_1_reward.setText(data.rewards.get(0).reward + "元");
        tv_2_reward.setText(data.rewards.get(1).reward + "元");
        tv_3_reward.setText(data.rewards.get(2).reward + "元");
        tv_4_reward.setText(data.rewards.get(3).reward + "元");
        tv_5_reward.setText(data.rewards.get(4).reward + "元");
        tv_6_reward.setText(data.rewards.get(5).reward + "元");
        // Tiers four to six cover ranges, shown as the first and last entries of their rankings
        // list. For example, rankings [4, 5, 6, 7, 8, 9, 10] gives 第4-10名奖励. Each of these lists
        // needs at least one entry.
        tv_4.setText("第" + data.rewards.get(3).rankings.get(0) + "-" + data.rewards.get(3).rankings.get(data.rewards.get(3).rankings.size() - 1) + "名奖励");
        tv_5.setText("第" + data.rewards.get(4).rankings.get(0) + "-" + data.rewards.get(4).rankings.get(data.rewards.get(4).rankings.size() - 1) + "名奖励");
        tv_6.setText("第" + data.rewards.get(5).rankings.get(0) + "-" + data.rewards.get(5).rankings.get(data.rewards.get(5).rankings.size() - 1) + "名奖励");

        // Page 1 replaces the earlier rows; later pages keep them.
        if (page == 1) {
            rankingList.clear();
        }

        pervId = data.perv_id;
        rankingList.addAll(data.ranking_list);
        adapter.notifyDataSetChanged();
        // More remains while the server total exceeds the rows held. With total 25, page 1
        // bringing 10 rows gives 查看更多. Once pages 2 and 3 bring the count to 25, it gives 已经到底了.
        tv_more.setText(total > rankingList.size() ? "查看更多" : "已经到底了");
    }

    public String getPervId() {
        return pervId;
    }

    @OnClick({R.id.btShock, R.id.fail_btn, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btShock:
                // Opens RuningTaskActivity with 0 as its second argument.
                RuningTaskActivity.start(activity, 0);
                break;
            case R.id.fail_btn:
                // A retry after an error restarts from page 1.
                page = 1;
                ((GameRankPresenter) presenter).initData(page);
                break;
            case R.id.tv_more:
                // Only the 查看更多 text counts as a request for more; once the end text is set, taps
                // do nothing.
                if (!tv_more.getText().equals("查看更多")) {
                    break;
                }
                page++;
                showLoading18();
                ((GameRankPresenter) presenter).initData(page);
                break;
        }
    }
}
