/*
 * Shows a tabbed, pull-to-refresh list of FastMoneyBean tasks and starts a chosen task through a
 * chain of presenter calls and view callbacks. Selecting a tab maps its position to a category
 * string that initData loads. A tapped item is kept in currentBean while checkTask runs, and
 * checkTaskSuccess then either shows a dialog about a running task or passes the item to
 * handleTask. For category 4, handleTask calls robDailyTaskList, then startDailyTask, then opens
 * the screenshot screen, with taskId and adDailyId carrying values across these asynchronous
 * steps.
 */
package com.welrero.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseFragment;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.FastMoneyBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.TabEntity;
import com.welrero.mvp.presenter.FastMoneyPresenter;
import com.welrero.mvp.view.FastMoneyView;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.adapter.FastMoneyAdapter;
import com.welrero.utils.HomeDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class FastMoneyFragment extends BaseFragment implements FastMoneyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.header)
    View header;
    @BindView(R.id.rvTask)
    RecyclerView rvTask;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    /**
     * Holds the list shown in rvTask; onTaskItemClick reads tapped positions from its data.
     */
    private FastMoneyAdapter taskAdapter;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    //种类
    private String[] tabTitles = { "全部", "高额任务", "每日任务" };
    /**
     * Filled in initView with one entry per tabTitles item, in the same order as the positions
     * handled by onTabSelect.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Category code sent to initData: "0" for the first tab, "3" for the second and "4" for the
     * third. It is kept so that refresh and retry reload the selected tab.
     */
    private String currentCategory = "0";

    /**
     * Set by handleTask and read later by startTaskSuccess, so it belongs to the last item
     * handled.
     */
    private String taskId;
    private String adDailyId;
    /**
     * Item tapped last. checkTaskSuccess acts on it only after the presenter's check returns, so a
     * newer tap in between replaces it.
     */
    private FastMoneyBean currentBean;
    private HomeDialogUtil dialogUtil;

    private void onTaskItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int pos) {
        // Ignores a click that arrives when the adapter holds no data.
        if (taskAdapter.getData().isEmpty()) return;
        currentBean = taskAdapter.getData().get(pos);
        ((FastMoneyPresenter) presenter).checkTask();
    }

    private void refreshData(RefreshLayout refreshLayout) {
        ((FastMoneyPresenter) presenter).initData(currentCategory, false);
        // The refresh indicator is finished as soon as the request is issued, not when data
        // arrives.
        refreshLayout.finishRefresh();
    }

    private void handleTask(FastMoneyBean bean) {
        int categoryId = bean.getCategory_id();
        taskId = bean.getId();//taskId
        // Category 2 opens the game detail screen, 3 opens the screenshot detail screen, and 4
        // starts the daily ad flow. Any other id does nothing.
        switch (categoryId) {
            case 2:
                GameTaskDetailActivity.start(activity, taskId);
                break;
            case 3:
                ScreenshotTaskDetailActivity.start(activity, taskId);
                break;
            case 4:
                // With no daily ad entries no request is made, and adDailyId keeps its earlier
                // value.
                if (bean.getAd_daily() == null || bean.getAd_daily().size() <= 0)
                    return;
                // Only the first daily ad entry is used; with two entries, the second is ignored.
                adDailyId = bean.getAd_daily().get(0).getId();//adDailyId的值
                ((FastMoneyPresenter) presenter).robDailyTaskList(adDailyId);
                break;
        }
    }

    public static FastMoneyFragment newInstance() {
        return new FastMoneyFragment();
    }

    @Override
    public void checkTaskSuccess(HomeAlertBean bean) {
        // A null alert or an empty type ends the tap with no dialog and no navigation.
        if (bean == null) return;
        if (TextUtils.isEmpty(bean.type)) return;
        // Types "3" and "4" show the running-task dialog and "6" shows the cancel dialog; neither
        // opens the tapped task. Any other non-empty type goes on to handleTask.
        if (bean.type.equals("3") || bean.type.equals("4")) {
            dialogUtil.showRunningTaskDialog(bean.ad, requireActivity());
        } else if (bean.type.equals("6")) {
            dialogUtil.showCancelRunningTaskDialog(bean.ad);
        }else {
            if (currentBean!=null)
                handleTask(currentBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_money;
    }

    @Override
    protected void initView() {
        // The toolbar keeps its space in the layout but is hidden.
        toolbar.setVisibility(View.INVISIBLE);
        dialogUtil = new HomeDialogUtil(activity);
        taskAdapter = new FastMoneyAdapter(R.layout.layout_fast_money_item, new ArrayList<>());
        rvTask.setAdapter(taskAdapter);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab change is the only path that passes true to initData; the first load,
                // pull-to-refresh and retry pass false.
                switch (position) {
                    case 1:
                        currentCategory = "3";
                        break;
                    case 2:
                        currentCategory = "4";
                        break;
                    default:
                        currentCategory = "0";
                        break;
                }
                ((FastMoneyPresenter) presenter).initData(currentCategory, true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        smartRefreshLayout.setOnRefreshListener(this::refreshData);
        // Item taps go to onTaskItemClick, which starts the check-then-handle chain.
        taskAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> this.onTaskItemClick(adapter, view, position));
        ((FastMoneyPresenter) presenter).initData(currentCategory, false);
    }

    /**
     * Second step of the category 4 flow: starts the daily task with the adDailyId stored by
     * handleTask.
     */
    @Override
    public void getDailyTaskListSuccess() {
        ((FastMoneyPresenter) presenter).startDailyTask(adDailyId);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, which is protected and overridable, so a subclass can supply
        // a different FastMoneyPresenter while the casts elsewhere still hold.
        return newPresenter();
    }

    @Override
    public void onLoadStart() {
        // The null checks cover calls that arrive after unbind has cleared the bound views.
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        if (net_err_lay != null) net_err_lay.setVisibility(View.GONE);
        if (smartRefreshLayout != null) smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (net_err_lay != null) net_err_lay.setVisibility(View.GONE);
        if (smartRefreshLayout != null) smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailure() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (net_err_lay != null) net_err_lay.setVisibility(View.VISIBLE);
        if (smartRefreshLayout != null) smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoadingMore() {
        // Returns true exactly when the content view is visible, after onLoadSuccess and before
        // the next onLoadStart or onLoadFailure. Returns false once the views are unbound.
        if (smartRefreshLayout == null) return false;
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    protected FastMoneyPresenter newPresenter() {
        return new FastMoneyPresenter(this);
    }

    /**
     * The click is wired by FastMoneyFragment_ViewBinding. Retry reloads the current category.
     */
    @OnClick(R.id.fail_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.fail_btn) {
            ((FastMoneyPresenter) presenter).initData(currentCategory, false);
        }
    }

    @Override
    public void showData(List<FastMoneyBean> list) {
        // A null list leaves the previous items in place. A non-null list replaces them all, so an
        // empty list clears the screen.
        if (list != null) taskAdapter.setNewData(list);
    }

    @Override
    public void startTaskSuccess() {
        // Last step of the category 4 flow: opens the screenshot screen with both the task id and
        // the daily ad id.
        ScreenshotTaskDetailActivity.startWithDailyId(activity, taskId,adDailyId);
    }
}
