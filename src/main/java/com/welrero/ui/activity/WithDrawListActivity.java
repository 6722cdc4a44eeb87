/*
 * Shows a paged list of withdrawal records in a pull-to-refresh list, requesting one page at a
 * time from a WithdrawDetailListPresenter. The page counter is the shared state: initViews
 * requests page 1, load-more increments it, refresh resets it to 1, and the retry button
 * re-requests the current value. setData replaces the list when page is 1 and appends otherwise.
 * The three show* methods switch which of three panels is visible.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.IncomeListBean;
import com.welrero.mvp.presenter.WithdrawDetailListPresenter;
import com.welrero.mvp.view.IncomeListDetailView;
import com.welrero.ui.adapter.IncomeListAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawListActivity extends BaseActivity implements IncomeListDetailView {
    @BindView(R.id.toolbar)    Toolbar                toolbar;
    @BindView(R.id.smartRefreshLayout)    SmartRefreshLayout     smartRefreshLayout;
    @BindView(R.id.recycleView)    EmptyRecyclerView      recyclerView;
    @BindView(R.id.empty_view)    View                   empty_view;
    @BindView(R.id.loadingView)    View                   loadingView;
    @BindView(R.id.btn_head_layout_right)    ImageView              maintab_activity_head_right_btn;
    @BindView(R.id.net_err_lay)    View                   net_err_lay;
    @BindView(R.id.tv_empty)    TextView               tv_empty;
    private IncomeListAdapter adapter;
    /**
     * 1-based number of the most recently requested page. setData reads it to choose between
     * replacing and appending.
     */
    private int page = 1;

    /**
     * Backing list shared with the adapter by reference, so setData changes it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    private List<IncomeListBean.list> incomeList = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as an application
     * context. An analytics event is recorded before each launch.
     */
    public static void start(Context context) {
        MobclickAgent.onEvent(context, "WithDrawListActivity");
        Intent starter = new Intent(context, WithDrawListActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * The three show* methods keep exactly one of loadingView, net_err_lay and smartRefreshLayout
     * visible. isContentShown reports the content state by checking only the refresh layout.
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
    public boolean isContentShown() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Delegates to the protected factory below. The casts to WithdrawDetailListPresenter
     * throughout this class require whatever that factory returns to be that type or a subclass.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createWithdrawPresenter();
    }

    @Override
    protected String getTitleText() {
        return "提现明细";
    }

    @OnClick({R.id.btn_head_layout_right, R.id.fail_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_head_layout_right:
                DialogUtils.showContactOfficialDialog(this);
                break;
            // Retrying after a network error re-requests the current page, which is 1 on first
            // load or the last page asked for by load-more.
            case R.id.fail_btn:
                ((WithdrawDetailListPresenter) presenter).initData(page);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomelist;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarPadding(this,toolbar);
        StatusBarUtils.setStatusBarPadding(this,smartRefreshLayout);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        maintab_activity_head_right_btn.setVisibility(View.VISIBLE);
        tv_empty.setText("您还没有提现记录,先去做任务吧!");
        adapter = new IncomeListAdapter(R.layout.adapter_incomedetail,incomeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);
        ((WithdrawDetailListPresenter) presenter).initData(page);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { //加载更多
                // Example: after pages 1 and 2 are loaded, a load-more gesture sets page to 3, and
                // setData then appends that batch to the existing rows.
                page ++;
                ((WithdrawDetailListPresenter) presenter).initData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear the old rows before adding the new first
                // page. Load-more is re-enabled here because setData may have turned it off after
                // reaching page_total.
                page=1;
                smartRefreshLayout.setEnableLoadMore(true);
                ((WithdrawDetailListPresenter) presenter).initData(page);
            }
        });

    }

    private void onNavigationClick(View view){
        finish();
    }

    @Override
    public void setData(List<IncomeListBean.list> incomeList,int page_total) {
        // Both spinners are stopped before the null check, so a null result still ends the refresh
        // or load-more animation.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (incomeList == null)
            return;
        if (page == 1){
            this.incomeList.clear();
        }
        this.incomeList.addAll(incomeList);
        adapter.notifyDataSetChanged();
        // Compared against the accumulated size, not this batch alone. Once it is reached,
        // setEnableLoadMore(false) is called.
        if (this.incomeList.size() >= page_total){
            // Example: with page_total 25 and ten rows per batch, the accumulated size runs 10,
            // 20, 25, and this line runs only after the third batch. onRefresh turns load-more
            // back on.
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }



    /**
     * Protected so a subclass can supply a different WithdrawDetailListPresenter. The presenter is
     * given this activity as its view.
     */
    protected WithdrawDetailListPresenter createWithdrawPresenter() {
        return new WithdrawDetailListPresenter(this);
    }

    @Override
    public String getType() {
        return null;
    }
}
