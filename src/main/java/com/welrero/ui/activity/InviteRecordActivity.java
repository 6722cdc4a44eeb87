/*
 * Shows a paged list of invite records inside a pull-to-refresh layout. initData binds the list to
 * an adapter over the shared records list and asks the presenter for the current page. Refresh and
 * load-more reset or advance pageIndex before each request. The presenter answers through setData,
 * and through the show methods that switch between the loading, error and content views. pageIndex
 * is state shared by the request side and setData, which reads it to decide between replacing and
 * appending, and to undo a page advance that brought nothing back.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.InviteRecordBean;
import com.welrero.mvp.presenter.InviteRecordPresenter;
import com.welrero.mvp.view.InviteRecordView;
import com.welrero.ui.adapter.InviteRecordAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity implements  InviteRecordView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;

    private InviteRecordAdapter adapter;
    /**
     * One-based page number of the latest request; setData reads it after the reply to pick
     * replace or append.
     */
    private int pageIndex = 1;

    /**
     * The adapter holds this same list, so it is cleared and filled in place and never reassigned;
     * a new list here would leave the adapter showing stale rows.
     */
    private List<InviteRecordBean> records = new ArrayList<>();
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteRecordActivity.class);
        // NEW_TASK lets callers pass a non-Activity context, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "InviteRecordActivity");
        context.startActivity(intent);
    }
    private void onBackClicked(View v) {
        this.finish();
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
    public void showNetError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentVisible() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected String getTitleText() {
        return "邀请报表";
    }
    @OnClick({R.id.fail_btn})
    public void onClick(View v) {
        int id = v.getId();
        // A retry restarts at page 1, so the reply replaces the list instead of appending to it.
        if (id == R.id.fail_btn) {
            pageIndex = 1;
            ((InviteRecordPresenter) presenter).initData(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviterecord;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRecordAdapter(R.layout.adapter_reportform, records);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(empty_view);
        ((InviteRecordPresenter) presenter).initData(pageIndex);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { // 上拉加载
                // The page is advanced before the request; if that page comes back null, setData
                // steps it back. For example, 2 becomes 3, the reply is null, and it returns to 2,
                // so the next load-more asks for 3 again.
                pageIndex++;
                ((InviteRecordPresenter) presenter).initData(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) { // 下拉刷新
                pageIndex = 1;
                ((InviteRecordPresenter) presenter).initData(pageIndex);
            }
        });

    }

    @Override
    public void setData(List<InviteRecordBean> records) {
        // Both spinners are stopped on every reply because setData cannot tell whether a refresh
        // or a load-more started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A null list is treated as a page that brought nothing, and the shown rows stay as they
        // are.
        if (records == null) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }
        // Page 1 replaces the list; any later page is appended after the rows already shown.
        if (pageIndex == 1) {
            this.records.clear();
        }
        this.records.addAll(records);
        adapter.notifyDataSetChanged();
        // Load-more is switched on after any non-null reply, including an empty one, and nothing
        // in this class switches it off.
        smartRefreshLayout.setEnableLoadMore(true);


    }

    protected InviteRecordPresenter newPresenter() {
        return new InviteRecordPresenter(this);
    }
}
