/*
 * Shows a refreshable list of rush-reward entries. Tapping a row or its button opens the game
 * detail screen with the rank flag set. initView wires the toolbar, retry button and adapter, then
 * asks the presenter for data. The presenter then drives the screen through showLoading,
 * showContent, showError and resultSuccess. The rewards list is handed to the adapter as its data
 * and is also read directly by row binding and the item click handler, so both rely on it being
 * the list the adapter displays.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.RushRewardBean;
import com.welrero.mvp.presenter.RushRewarPresenter;
import com.welrero.mvp.view.RushRewarView;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RushRewardActivity extends BaseActivity implements RushRewarView {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so that a Context which is not an activity, such as the
     * application context, can launch this screen.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, RushRewardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recycleView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.fail_btn)
    View fail_btn;

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Created in initView, and resultSuccess calls addData on it, so it must exist before the
     * presenter delivers any data.
     */
    private RushRewardAdapter adapter;
    /**
     * Passed to the adapter as its data. resultSuccess clears it before each new result, so a
     * refresh replaces the rows instead of appending to them.
     */
    private List<RushRewardBean> rewards = new ArrayList<>();


    /**
     * Binds one reward per row: the title, the total-reward text, an icon loaded with Glide, and a
     * button that opens the same detail screen as tapping the row.
     */
    private class RushRewardAdapter extends BaseQuickAdapter<RushRewardBean, BaseViewHolder> {

        public RushRewardAdapter(int layoutResId, List<RushRewardBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RushRewardBean item) {
            ImageView ivGameIcon = helper.getView(R.id.ivGameIcon);
            Button btGetReward = helper.getView(R.id.btGetReward);
            View vLine = helper.getView(R.id.vLine);

            // Hides the divider under the last row, measured against rewards rather than the
            // adapter's own count, and shows it again on a recycled row.
            vLine.setVisibility(helper.getLayoutPosition() == rewards.size() - 1 ? View.GONE : View.VISIBLE);

            helper.setText(R.id.tvGameName, item.getTitle());
            // Builds styled text with Html.fromHtml: a small grey label followed by the total
            // reward value in an accent colour.
            helper.setText(R.id.tvGameReward, Html.fromHtml("<font color='#999999'><small>冲顶总奖励：</small></font>" + "<font color='#FFB540'>" + item.getAll_reward() + "</font>"));

            Glide
                .with(mContext)
                .load(item.getApp_image())
                .into(ivGameIcon);

            // The listener is set on every bind, so a recycled row's button always opens the item
            // that row currently shows.
            btGetReward.setOnClickListener(v -> {
                openGameDetail(item, v);
            });


        }

        private void openGameDetail(RushRewardBean item, View v) {
            GameTaskDetailActivity.startWithRank(RushRewardActivity.this, item.getId(),true);
        }
    }

    /**
     * Retry handler for the error layout; it re-runs the same presenter load used at start-up.
     */
    private void reloadData(View view) {
        ((RushRewarPresenter) presenter).initData();
    }

    /**
     * position indexes rewards directly, which matches the adapter rows only while rewards is the
     * list the adapter shows.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GameTaskDetailActivity.startWithRank(this, rewards.get(position).getId(),true);
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rush_reward;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        fail_btn.setOnClickListener(v -> reloadData(v));

        adapter = new RushRewardAdapter(R.layout.layout_rush_reward_item, rewards);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position)
                -> onItemClick(adapter, view, position));

        ((RushRewarPresenter) presenter).initData();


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

    /**
     * True only after showContent, because showLoading and showError both hide the list container.
     */
    @Override
    public boolean isContentVisible() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Stops any running pull-to-refresh and load-more animations, then replaces the rows with the
     * new result. A null result leaves the list cleared and installs the empty view. An empty but
     * non-null list adds nothing, and in that case no empty view is set here.
     */
    @Override
    public void resultSuccess(List<RushRewardBean> rewardsResult) {

        // When smartRefreshLayout is null, hideLoading is skipped along with the refresh calls,
        // but the data is still replaced below.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            hideLoading();

        }

        rewards.clear();
        if (rewardsResult == null) {
            recycleView.setEmptyView(empty_view);
            return;
        }
        adapter.addData((Collection) rewardsResult);

    }

    /**
     * Factory used by createPresenter; a subclass can override it to supply a different presenter.
     */
    protected RushRewarPresenter newPresenter() {
        return new RushRewarPresenter(this);
    }
}
