/*
 * Shows the previous period of a screenshot ranking. initData wires the toolbar, the list and
 * pull-to-refresh, reads the "id" extra into rankId, and asks the ScreenshotRankPresenter for that
 * period. The same request is sent again on pull-to-refresh and from fail_btn. The view callbacks
 * onLoadStart, onLoadSuccess and onLoadFailure switch among the loading, error and content layers.
 * showData fills the user's rank, the date range and the rows, while the user's avatar is loaded
 * separately from UserInfo.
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
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.ScreenshotRankBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.ScreenshotRankPresenter;
import com.welrero.mvp.view.ScreenshotRankView;
import com.welrero.ui.adapter.ScreenshotRankAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe:截图任务上期排行榜
 */

public class ScreenshotRankLastActivity extends BaseActivity implements ScreenshotRankView {

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.success_lay)
    View success_lay;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_my_rank)
    TextView tv_my_rank;
    @BindView(R.id.tv_my_above)
    TextView tv_my_above;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tvLastRank)
    TextView tvLastRank;

    private List<ScreenshotRankBean.RankingListBean> rankingList = new ArrayList<>();

    private ScreenshotRankAdapter adapter;

    /**
     * Period id sent to the presenter as its decimal string, e.g. 12 becomes "12"; it stays 0 when
     * the "id" extra is missing or empty.
     */
    private int rankId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_last_rank;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, header);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The extra must hold a plain integer string such as "12", because it goes straight to
        // Integer.parseInt.
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            rankId = Integer.parseInt(id);
        }
        tvLastRank.setText("上期截图榜单");
        // tv_more stays hidden on this screen, and onClick has no branch for it.
        tv_more.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; showData swaps in each loaded ranking_list
        // through setNewData.
        adapter = new ScreenshotRankAdapter(R.layout.adapter_game_last_rank, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The first request and every refresh ask for the same period, since rankId is not changed
        // after initData.
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        ((ScreenshotRankPresenter) presenter).initLastData(rankId + "");


        // The avatar falls back to R.mipmap.icon when headimg is empty and is shown
        // circle-cropped; loading with the application context ties the Glide request to the
        // application rather than to this activity.
        UserInfo user_Info = UserInfo.getUserInfo();
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(user_Info.getHeadimg())?R.mipmap.icon:user_Info.getHeadimg()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(iv);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((ScreenshotRankPresenter) presenter).initLastData(rankId + "");
    }

    @Override
    public void showData(ScreenshotRankBean value) {
        // This is null after unbind, so a late callback returns without touching any view.
        if (smartRefreshLayout != null) {
            // Both the refresh and the load-more indicators are stopped on every reply, so
            // whichever one started the request has its animation ended.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            hideLoading3();
        } else {
            return;
        }
        // A null reply attaches empty_view to the list and leaves the previous rows, rank and date
        // as they were.
        if (value == null) {
            recyclerView.setEmptyView(empty_view);
            tv_more.setVisibility(View.INVISIBLE);
            return;
        }
        Integer total = Integer.parseInt(value.total);
        // my_data must be non-null here; rank and above are shown exactly as the reply gives them.
        tv_my_rank.setText(value.my_data.rank);
        tv_my_above.setText(value.my_data.above);
        // Each end of the period is parsed and reformatted by TimeUtils, then the two are joined
        // with a hyphen as start-end.
        String startDate = TimeUtils.formatDate(TimeUtils.parseDate(value.start_at));
        String endDate = TimeUtils.formatDate(TimeUtils.parseDate(value.end_at));
        tv_date.setText(startDate + "-" + endDate);
        adapter.setNewData(value.ranking_list);
    }

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        success_lay.setVisibility(View.GONE);
    }

    /**
     * True from onLoadSuccess until the next onLoadStart or onLoadFailure hides the content layer.
     */
    @Override
    public boolean isLoadingMore() {
        return success_lay.getVisibility() == View.VISIBLE;
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The casts of presenter to ScreenshotRankPresenter in this class hold because this
        // returns that type.
        return newPresenter();
    }

    /**
     * iv_rank opens MainActivity and fail_btn loads the period again; tv_more stays hidden here.
     */
    @OnClick({R.id.iv_rank, R.id.tv_more, R.id.fail_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_rank){
            MainActivity.start(this);
        } else if (view.getId() == R.id.fail_btn) {
            ((ScreenshotRankPresenter) presenter).initLastData(rankId + "");
        }
    }

    protected ScreenshotRankPresenter newPresenter() {
        return new ScreenshotRankPresenter(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context; an analytics event named
     * after this class is sent before the activity starts.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, ScreenshotRankLastActivity.class);
        starter.putExtra("id", id);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "ScreenshotRankLastActivity");
        context.startActivity(starter);
    }
}
