/*
 * Shows a paged list of earning records. Which list is shown depends on the recordType extra,
 * which is also the screen title. isTodayEarned turns that text into the boolean the presenter
 * needs, and every load passes it along with a page number: 1 for the first load, refresh and
 * retry, and the next pageIndex for load-more. setData replaces the list on page 1, appends
 * otherwise, and disables load-more once the number of held items reaches total.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.welrero.mvp.model.EarnedBean;
import com.welrero.mvp.presenter.MyEarnPresenter;
import com.welrero.mvp.view.EarnedView;
import com.welrero.ui.adapter.EarnedAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class EarnedActivity extends BaseActivity implements EarnedView {

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.maintab_activity_head_middle)
    TextView maintab_activity_head_middle;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private EarnedAdapter adapter;
    /**
     * Shared with EarnedAdapter; setData changes it in place rather than replacing it.
     */
    private List<EarnedBean.Data> earnedList = new ArrayList<>();
    /**
     * Read from the intent in initView and returned as the title; the today label selects today's
     * earnings.
     */
    private String recordType;
    private int pageIndex = 1;

    public static void start(Context context, String earnedType) {
        Intent to_EarnedActivity = new Intent(context, EarnedActivity.class);
        to_EarnedActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        to_EarnedActivity.putExtra("recordType", earnedType);
        MobclickAgent.onEvent(context, "EarnedActivity");
        context.startActivity(to_EarnedActivity);
    }

    @OnClick({R.id.fail_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_btn:
                ((MyEarnPresenter) presenter).initData(isTodayEarned(), 1);
                return;
            default:
                return;
        }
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
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected MyEarnPresenter newPresenter() {
        return new MyEarnPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return recordType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myrarned;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(this, this.toolbar);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // recordType must be read before the initData call below, because isTodayEarned depends on
        // it.
        recordType = this.getIntent().getStringExtra("recordType");
        adapter = new EarnedAdapter(R.layout.adapter_myearned, earnedList);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);
        ((MyEarnPresenter) presenter).initData(isTodayEarned(), pageIndex);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page and keeps the same today flag, so results are
                // appended to the same kind of list.
                pageIndex++;
                ((MyEarnPresenter) presenter).initData(isTodayEarned(), pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                ((MyEarnPresenter) presenter).initData(isTodayEarned(), pageIndex);
            }
        });

        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View i) {
        finish();
    }

    /**
     * A null or empty recordType counts as not today. Otherwise only an exact match with the today
     * label gives true.
     */
    private boolean isTodayEarned(){
        if(TextUtils.isEmpty(recordType)){
            return false;
        }else{
            return recordType.equals("今日已赚")?true:false;
        }
    }

    /**
     * The spinners end before the null check, so a null page never leaves them running. Example:
     * with total 12, a first page of 10 items keeps load-more on; a second page of 2 brings the
     * count to 12, which is not less than 12, so load-more turns off. An empty list, unlike null,
     * still reaches this check.
     */
    @Override
    public void setData(List<EarnedBean.Data> data, int total) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (data == null) {
            return;
        } else {
            if (pageIndex == 1) {
                earnedList.clear();
            }
            earnedList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        smartRefreshLayout.setEnableLoadMore(earnedList.size() < total);
    }

}
