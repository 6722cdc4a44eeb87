/*
 * Shows a paged list of income records for the type given at launch. initView hands dataList to
 * the adapter and asks IncomeDetailListPresenter for page 1. Pull-to-refresh sets pageIndex back
 * to 1, and load-more increments it, before asking again. The presenter answers through setData,
 * which replaces the list on page 1 and appends to it otherwise, and through showLoading,
 * showContent and showError, each of which leaves exactly one of the three state views visible.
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
import com.welrero.mvp.model.IncomeListBean;
import com.welrero.mvp.presenter.IncomeDetailListPresenter;
import com.welrero.mvp.view.IncomeListDetailView;
import com.welrero.ui.adapter.IncomeListAdapter2;
import com.welrero.ui.customview.EmptyRecyclerView;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeListActivity extends BaseActivity implements IncomeListDetailView {

  @BindView(R.id.loadingView) View loadingView;
  @BindView(R.id.net_err_lay) View net_err_lay;
  @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.recycleView) EmptyRecyclerView recyclerView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.btn_head_layout_right) View btn_head_layout_right;
  @BindView(R.id.empty_view) View empty_view;
  /**
   * pageIndex is 1-based and shared by the refresh listeners, the retry button and setData.
   * setData reads it to choose between replacing and appending, so it has to be set before each
   * request.
   */
  private int pageIndex = 1;
  private IncomeListAdapter2 adapter;
  /**
   * This is the same list instance the adapter was given. It is changed in place and never
   * reassigned, so notifyDataSetChanged picks up the new rows.
   */
  private List<IncomeListBean.list> dataList = new ArrayList<>();

  /**
   * FLAG_ACTIVITY_NEW_TASK lets the screen be started from a context that is not an Activity. The
   * type goes into the extra that getType reads back, and an analytics event is logged on each
   * launch.
   */
  public static void start(Context context, String type) {
    Intent intent = new Intent(context, IncomeListActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("type", type);
    MobclickAgent.onEvent(context, "IncomeListActivity");
    context.startActivity(intent);
  }

  private void onBackClick(View v) {
    finish();
  }

  @Override
  public String getType() {
    // Returns null if the activity was started without a type extra.
    return getIntent().getStringExtra("type");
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
    // Content counts as shown only while the refresh layout is visible; during loading or error it
    // is GONE.
    return smartRefreshLayout.getVisibility() == View.VISIBLE;
  }

  /**
   * The presenter field is later cast to IncomeDetailListPresenter at every call site, and those
   * casts rely on this method building that type.
   */
  @Override protected BasePresenter createPresenter() {
    return buildPresenter();
  }

  @Override protected String getTitleText() {
    return "收入详情";
  }

  @OnClick({ R.id.fail_btn, R.id.btn_head_layout_right }) public void onClick(View view) {
    switch (view.getId()) {
      // Retry requests the current pageIndex rather than page 1, so a failed load-more is retried
      // for that same page.
      case R.id.fail_btn:
        ((IncomeDetailListPresenter) presenter).initData(pageIndex, getType());
        break;
      case R.id.btn_head_layout_right:
        // This header button is handled here and is made visible in initView.
        DialogUtils.showContactOfficialDialog(this);
        break;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_incomelist;
  }

  @Override protected void initView() {
    // Both the toolbar and the refresh layout are padded for the status bar.
    StatusBarUtils.setStatusBarPadding(this, toolbar);
    StatusBarUtils.setStatusBarPadding(this, smartRefreshLayout);
    toolbar.setNavigationOnClickListener(this::onBackClick);
    btn_head_layout_right.setVisibility(View.VISIBLE);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new IncomeListAdapter2(R.layout.adapter_incomedetail, dataList);
    recyclerView.setAdapter(adapter);
    recyclerView.setEmptyView(empty_view);
    ((IncomeDetailListPresenter) presenter).initData(pageIndex, getType());
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is incremented before the request, so setData sees a page above 1 and appends
        // the rows.
        pageIndex++;
        ((IncomeDetailListPresenter) presenter).initData(pageIndex, getType());
      }

      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Setting the index back to 1 makes setData clear the old rows before adding the fresh
        // first page.
        pageIndex = 1;
        ((IncomeDetailListPresenter) presenter).initData(pageIndex, getType());
      }
    });
  }

  @Override public void setData(List<IncomeListBean.list> list, int countTotal) {
    // Both spinners are stopped whichever gesture started the request, and this happens even when
    // the list is null.
    smartRefreshLayout.finishLoadMore();
    smartRefreshLayout.finishRefresh();
    // A null list leaves dataList and the adapter unchanged.
    if (list == null) return;
    if (pageIndex == 1) dataList.clear();
    dataList.addAll(list);
    adapter.notifyDataSetChanged();
    // Load-more stays on while fewer rows are held than the server total. For example, 20 of 45
    // leaves it enabled, and 45 of 45 turns it off.
    smartRefreshLayout.setEnableLoadMore(dataList.size() < countTotal);
  }

  protected IncomeDetailListPresenter buildPresenter() {
    return new IncomeDetailListPresenter(this);
  }
}
