/*
 * Shows a paged game ranking for one ranking id, with the signed-in user's rank and "above" text,
 * the period's date range and the user's avatar. The activity is the GameRankView for a
 * GameRankPresenter. initData reads the id, wires the list and the swipe callbacks, and requests
 * page 1; the presenter answers through showData or the state methods. page and rankList are
 * shared by the swipe callbacks, the click handler and showData, which clears the list only when
 * page is 1 and appends otherwise.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.GameRankBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.GameRankPresenter;
import com.welrero.mvp.view.GameRankView;
import com.welrero.ui.adapter.GameRankAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class GameLastRankActivity extends BaseActivity implements GameRankView {
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    private GameRankAdapter rankAdapter;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.success_lay)
    View success_lay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvLastRank)
    TextView tvLastRank;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_my_above)
    TextView tv_my_above;
    @BindView(R.id.tv_my_rank)
    TextView tv_my_rank;
    /**
     * Page last requested: starts at 1, is reset to 1 by pull-to-refresh, and is advanced by
     * load-more and by the more label, so showData can tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Ranking id taken from the launch intent; it stays 0 when the extra is missing or empty.
     */
    private int rankId = 0;
    /**
     * Backing list owned by this activity and handed to the adapter, so rows added here appear
     * after notifyDataSetChanged.
     */
    private List<GameRankBean.RankingListBean> rankList = new ArrayList();

    /**
     * The id travels as a string; initData parses it with Integer.parseInt, so it must be numeric
     * or empty.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GameLastRankActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(268435456);
        MobclickAgent.onEvent(context, "GameLastRankActivity");
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void hideAll() {
        this.loadingView.setVisibility(View.GONE);
        this.net_err_lay.setVisibility(View.GONE);
        this.success_lay.setVisibility(View.GONE);
    }

    @Override
    public void showSuccess() {
        this.loadingView.setVisibility(View.GONE);
        this.net_err_lay.setVisibility(View.GONE);
        this.success_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        this.loadingView.setVisibility(View.GONE);
        this.net_err_lay.setVisibility(View.VISIBLE);
        this.success_lay.setVisibility(View.GONE);
    }

    @Override
    public boolean isSuccessShowing() {
        return this.success_lay.getVisibility() == 0;
    }

    /**
     * The cast of presenter to GameRankPresenter in initData, the click handler and the swipe
     * callbacks holds only because this returns that class.
     */
    protected GameRankPresenter newPresenter() {
        return new GameRankPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_last_rank;
    }

    @Override
    protected void initData() {
        // The toolbar gets top padding and the header gets a top margin to clear the status bar.
        StatusBarUtils.setStatusBarPadding(this, this.toolbar);
        StatusBarUtils.setStatusBarMargin(this, this.header);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameLastRankActivity.this.onBackClick(view);
            }
        });
        String id = getIntent().getStringExtra("id");
        // A missing or empty extra keeps rankId at 0, while non-numeric text makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(id)) {
            this.rankId = Integer.parseInt(id);
        }
        this.tvLastRank.setText("上期游戏榜单");
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.rankAdapter = new GameRankAdapter(R.layout.adapter_game_last_rank, this.rankList);
        this.recyclerView.setAdapter(this.rankAdapter);
        this.smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes showData clear rankList before adding rows, so a
                // refresh replaces the list instead of appending to it.
                GameLastRankActivity.this.page = 1;
                ((GameRankPresenter) GameLastRankActivity.this.presenter).initLastData(GameLastRankActivity.this.page, GameLastRankActivity.this.rankId, false);
            }

            // loads the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both swipe callbacks pass false as the third argument, whereas the first load
                // and the click paths pass true.
                GameLastRankActivity.this.page++;
                ((GameRankPresenter) GameLastRankActivity.this.presenter).initLastData(GameLastRankActivity.this.page, GameLastRankActivity.this.rankId, false);
            }
        });
        ((GameRankPresenter) this.presenter).initLastData(this.page, this.rankId, true);
        // The avatar falls back to the bundled icon resource when the user has no head image URL,
        // and it is circle-cropped; Glide is given the application context, not this activity.
        UserInfo userInfo = UserInfo.getUserInfo();
        Glide.with(MyApplication.getInstance().getAppContext()).load(TextUtils.isEmpty(userInfo.getHeadimg()) ? Integer.valueOf((int) R.mipmap.icon) : userInfo.getHeadimg()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(this.iv);
    }

    /**
     * fail_btn re-requests the current page. iv_rank opens RuningTaskActivity with 0 and returns.
     * tv_more acts only when its text equals the label showData sets while rows remain, then
     * advances page and shows loading before the shared request at the end; with any other text it
     * returns.
     */
    @OnClick({R.id.tv_more, R.id.iv_rank, R.id.fail_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.fail_btn) {
            if (id == R.id.iv_rank) {
                RuningTaskActivity.start(this, 0);
                return;
            } else if (id != R.id.tv_more || !this.tv_more.getText().equals("查看更多")) {
                return;
            } else {
                this.page++;
                showLoading();
            }
        }
        ((GameRankPresenter) this.presenter).initLastData(this.page, this.rankId, true);
    }

    @Override
    public void showData(GameRankBean data) {
        // Both refresh animations are stopped before the null check, so a null response does not
        // leave a spinner running.
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            this.smartRefreshLayout.finishLoadMore();
            hideLoading();
        }
        // A null response leaves rankList unchanged, gives the list its empty view and hides the
        // more label.
        if (data == null) {
            this.recyclerView.setEmptyView(this.empty_view);
            this.tv_more.setVisibility(View.INVISIBLE);
            return;
        }
        // total must be numeric text, or parseInt throws before the rank texts or the list change.
        int total = Integer.parseInt(data.total);
        this.tv_my_rank.setText(data.my_data.rank);
        this.tv_my_above.setText(data.my_data.above);
        int i = this.page;
        // Only page 1 clears the list, so each later page appends to the rows already shown.
        if (i == 1) {
            this.rankList.clear();
        }
        String start_at = TimeUtils.formatDate(TimeUtils.parseDate(data.start_at));
        String end_at = TimeUtils.formatDate(TimeUtils.parseDate(data.end_at));
        this.tv_date.setText(start_at + "-" + end_at);
        this.rankList.addAll(data.ranking_list);
        this.rankAdapter.notifyDataSetChanged();
        TextView textView = this.tv_more;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Example: with total 25 and 10 rows after page 1, 25 > 10 sets the more label; once page
        // 3 brings the list to 25, 25 > 25 is false and the end label is set.
        sb.append(total > this.rankList.size() ? "查看更多" : "已经到底了");
        textView.setText(sb.toString());
    }
}
