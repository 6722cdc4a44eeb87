/*
 * Shows a paged list of past lottery draws for one of two sessions, chosen by a tab, loaded
 * through PastLottoQueryPresenter, which answers through the PastLottoQueryView callbacks. The tab
 * picks which of the two ids given to start is queried. page tracks the last requested page:
 * pull-to-refresh and tab changes reset it to 1, while load-more and the more button increment it
 * before asking. showData then either replaces or appends rows depending on page, and hides the
 * more button once the adapter holds the reported total. Each show method makes one of the
 * loading, error and content layers visible and hides the other two.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.PastLottoQueryBean;
import com.welrero.mvp.model.TabEntity;
import com.welrero.mvp.presenter.PastLottoQueryPresenter;
import com.welrero.mvp.view.PastLottoQueryView;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PastLottoQueryActivity extends BaseActivity implements PastLottoQueryView {

    @BindView(R.id.header)
    View header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.success_lay)
    View success_lay;
    @BindView(R.id.empty_view)
    View empty_view;

    private PastLottoQueryAdapter adapter;
    /**
     * Last requested page, starting at 1; showData reads it to choose between replacing and
     * appending, so it must be updated before each initData call.
     */
    private int page = 1;

    /**
     * Tab order matters: the tab listener maps index 0 to commonId and any other index to highId.
     */
    private String[] tabTitles = new String[]{"普通场", "高倍场"};
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();

    private List<PastLottoQueryBean.DataBean> dataList = new ArrayList<>();
    private String commonId;
    private String highId;
    /**
     * Id sent with every request; it starts as commonId and then follows the selected tab.
     */
    private String currentId;

    /**
     * Both ids travel as extras and are read back in initView; NEW_TASK lets callers start it from
     * a context that is not an activity.
     */
    public static void start(Context context, String commonId, String highId) {
        Intent intent = new Intent(context, PastLottoQueryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("common_id", commonId);
        intent.putExtra("high_id", highId);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        success_lay.setVisibility(View.GONE);
    }

    /**
     * True only while the success layer is visible, whatever the loading and error layers show.
     */
    @Override
    public boolean isContentShown() {
        if (success_lay.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Acts only while the button shows the more label; page is incremented first so
                // showData appends the next page instead of replacing the list.
                if (tv_more.getText().equals("查看更多")) {
                    page++;
                    showLoadingDialog();
                    ((PastLottoQueryPresenter) presenter).initData(currentId, page, true);
                }
                break;
        }
    }

    /**
     * Opens the result screen with the draw's id for every status except the in-progress one, so
     * draws still running do not open.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PastLottoQueryBean.DataBean dataBean = (PastLottoQueryBean.DataBean) adapter.getData().get(position);
        String status = dataBean.getStatus();
        if (!status.equals("正在开奖")) {
            LottoResultActivity.start(this, dataBean.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_past_lotto_query;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, header);
        StatusBarUtils.setTransparent(this);
        commonId = getIntent().getStringExtra("common_id");
        highId = getIntent().getStringExtra("high_id");

        // The first tab is selected below, so the first request uses the common id.
        currentId = commonId;
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        tabEntities.clear();
        for (String tab : tabTitles) {
            tabEntities.add(new TabEntity(tab, 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on dataList; later pages reach it through setNewData and addData in
        // showData.
        adapter = new PastLottoQueryAdapter(R.layout.layout_past_lotto_query_item, dataList);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {

            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the following page; showData appends because page is then above 1.
                page++;
                ((PastLottoQueryPresenter) presenter).initData(currentId, page, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, so showData replaces the current rows.
                page = 1;
                ((PastLottoQueryPresenter) presenter).initData(currentId, page, false);
            }
        });

        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: selecting tab 1 switches currentId to highId and reloads from page 1,
                // so the old session's rows are replaced.
                currentId = (position == 0) ? commonId : highId;
                page = 1;
                ((PastLottoQueryPresenter) presenter).initData(currentId, page, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        ((PastLottoQueryPresenter) presenter).initData(currentId, page, true);
    }

    @Override
    public void showData(PastLottoQueryBean bean) {
        // Both refresh and load-more are finished because the response does not say which gesture
        // started it; the null check covers calls after the views are unbound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            hideLoadingDialog();
        }
        // A null bean shows the empty view and hides the more button, and leaves the existing rows
        // as they are.
        if (bean == null) {
            recyclerView.setEmptyView(empty_view);
            tv_more.setVisibility(View.INVISIBLE);
            return;
        }
        // total is the overall number of draws reported with the page and must parse as an
        // integer.
        int total = Integer.parseInt(bean.getTotal());
        // Example: if total is 25, the button stays while the adapter holds 10 or 20 rows and
        // hides once it holds 25.
        if (page == 1) {
            adapter.setNewData(bean.getData());
        } else {
            adapter.addData((Collection) bean.getData());
        }
        // The more button stays only while draws are left to load.
        tv_more.setVisibility(adapter.getData().size() < total ? View.VISIBLE : View.INVISIBLE);
    }

    protected PastLottoQueryPresenter buildPresenter() {
        return new PastLottoQueryPresenter(this);
    }

    /**
     * Binds one draw per row; empty phase, reward and count fields show as blank, and an empty
     * status falls back to the not-participated label.
     */
    class PastLottoQueryAdapter extends BaseQuickAdapter<PastLottoQueryBean.DataBean, BaseViewHolder> {

        public PastLottoQueryAdapter(int layoutResId, List<PastLottoQueryBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PastLottoQueryBean.DataBean item) {
            TextView textView = (TextView) helper.getView(R.id.tvStatus);
            // tvTime shows the phase between the period prefix and suffix, while tvPhase shows the
            // bare phase.
            helper.setText(R.id.tvTime, "第" + item.getPhase() + "期");
            helper.setText(R.id.tvPhase, item.getPhase().isEmpty() ? "" : item.getPhase());
            helper.setText(R.id.tvReward, item.getWin_all_reward().isEmpty() ? "" : item.getWin_all_reward());
            helper.setText(R.id.tvCount, item.getWin_count().isEmpty() ? "" : item.getWin_count());
            textView.setText(item.getStatus().isEmpty() ? "未参与" : item.getStatus());
        }
    }
}
