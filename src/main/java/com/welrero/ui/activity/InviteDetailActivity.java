/*
 * Shows a paged list of invite records under a header total that the caller passes in as the
 * total_price extra. initView asks InviteDetailPresenter for page 1. Refresh sets pageIndex back
 * to 1 and load-more increments it, and setData then replaces or appends rows to match. When the
 * presenter returns no list, setData steps pageIndex back so that the next load-more asks for the
 * same page again. The show methods leave one of the loading, error and list views visible.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.InviteBean;
import com.welrero.mvp.presenter.InviteDetailPresenter;
import com.welrero.mvp.view.InviteDetailView;
import com.welrero.ui.adapter.InviteAdapter;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailActivity extends BaseActivity implements InviteDetailView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.loadingView) View loadingView;
  @BindView(R.id.net_err_lay) View net_err_lay;

  @BindView(R.id.income_total_lay) View income_total_lay;
  @BindView(R.id.maintab_activity_head_middle) TextView maintab_activity_head_middle;
  @BindView(R.id.empty_view) View empty_view;

  @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.recycleView) EmptyRecyclerView recyclerView;

  @BindView(R.id.tv_invite_income) TextView tv_invite_income;

  /**
   * This 1-based page number tells setData whether to replace the rows or append to them.
   */
  private int pageIndex=1;
  private InviteAdapter adapter;
  private List<InviteBean.Data> dataList = new ArrayList<>();

  /**
   * total_price is shown as given in the header and is not recomputed from the list.
   */
  public static void start(Context context, String total_price) {
    Intent intent = new Intent(context, InviteDetailActivity.class);
    intent.putExtra("total_price", total_price);
    MobclickAgent.onEvent(context, "InviteDetailActivity");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private void onBackClick(View v) {
    finish();
  }

  @Override public void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    net_err_lay.setVisibility(View.GONE);
    smartRefreshLayout.setVisibility(View.GONE);
  }

  @Override public void showContent() {
    loadingView.setVisibility(View.GONE);
    net_err_lay.setVisibility(View.GONE);
    smartRefreshLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showError() {
    loadingView.setVisibility(View.GONE);
    net_err_lay.setVisibility(View.VISIBLE);
    smartRefreshLayout.setVisibility(View.GONE);
  }

  @Override public boolean isContentShown() {
    return smartRefreshLayout.getVisibility()==View.VISIBLE;
  }

  @Override protected BasePresenter createPresenter() {
    return buildPresenter();
  }

  @Override protected String getTitleText() {
    return "邀请记录";
  }

  @OnClick({
      R.id.fail_btn }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fail_btn:
        // Unlike a failed load-more, retry starts over at page 1, so setData clears whatever rows
        // were there.
        pageIndex=1;
        ((InviteDetailPresenter) presenter).initData(1);
        break;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_iget_detail;
  }

  @Override protected void initView() {
    StatusBarUtils.setStatusBarPadding(this, toolbar);
    StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
    toolbar.setNavigationOnClickListener(this::onBackClick);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    // The total comes only from the launch extra and stays fixed while the list is refreshed.
    tv_invite_income.setText(getIntent().getStringExtra("total_price"));
    adapter = new InviteAdapter(R.layout.adapter_invite_detail, dataList);
    recyclerView.setAdapter(adapter);
    // The adapter shares dataList, which setData changes in place.
    recyclerView.setEmptyView(empty_view);
    ((InviteDetailPresenter) presenter).initData(pageIndex);
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so setData appends the rows it receives.
        pageIndex++;
        ((InviteDetailPresenter) presenter).initData(pageIndex);
      }

      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Setting the index back to 1 makes setData clear the old rows before adding the new first
        // page.
        pageIndex=1;
        ((InviteDetailPresenter) presenter).initData(pageIndex);
      }
    });
  }

  @Override public void setData(List<InviteBean.Data> list,int countTotal) {
    // Both spinners are stopped before the null check, so a failed request never leaves one
    // running.
    smartRefreshLayout.finishLoadMore();
    smartRefreshLayout.finishRefresh();
    if (list==null) {
      // This undoes the increment made by load-more. For example, a failed request for page 3
      // leaves pageIndex at 2, so the next load-more asks for page 3 again. On page 1 the index
      // stays at 1.
      if (pageIndex>1) pageIndex--;
      return;
    }
    if (pageIndex==1) dataList.clear();
    dataList.addAll(list);
    adapter.notifyDataSetChanged();
    // For example, 30 rows held against a countTotal of 30 turns load-more off, while 10 of 30
    // keeps it on.
    smartRefreshLayout.setEnableLoadMore(dataList.size()<countTotal);
  }

  protected InviteDetailPresenter buildPresenter() {
    return new InviteDetailPresenter(this);
  }
}
