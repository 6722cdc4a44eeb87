/*
 * Shows a list of limited-time ad tasks and a button that claims a combined reward. On every
 * resume, and on the retry button, it asks the presenter for both the task list and the WeChat
 * binding status; pull-to-refresh reloads only the task list. Replies arrive through showData and
 * setBindData, which fill adTasks and the status fields. The inner TaskAdapter reads
 * bindWechatStatus and each task's status when a row is tapped, to choose between opening binding,
 * opening task detail or showing a toast. A successful claim started by getReward ends in
 * showRewardSuccess, which opens a dialog.
 */
package com.welrero.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.LimitedTaskBean;
import com.welrero.mvp.model.WithdrawBean;
import com.welrero.mvp.presenter.LimitedTaskPresenter;
import com.welrero.mvp.view.LimitedTaskView;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LimitedTimeTaskActivity extends BaseActivity implements LimitedTaskView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.linear_rule)
    LinearLayout linear_rule;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.fail_btn)
    View fail_btn;

    private TaskAdapter taskAdapter;
    /**
     * Starts as "0", so a row tapped before setBindData runs sends the user to the binding screen.
     */
    private String bindWechatStatus = "0";
    private String allCompleteStatus = "0";
    /**
     * Backing list shared with taskAdapter; showData clears and refills it in place.
     */
    private List<LimitedTaskBean.Ad> adTasks = new ArrayList<>();

    private void onRefreshClicked(View v) {
        ((LimitedTaskPresenter) presenter).initData();
        ((LimitedTaskPresenter) presenter).initBindWXData();
    }

    private void onRefreshLayout(RefreshLayout refreshLayout) {
        ((LimitedTaskPresenter) presenter).initData();
    }

    private void onReceiveRewardClicked(View v) {
        // Blocks the reward request while no tasks are loaded, which holds before the first reply
        // and after a reply that brought no list.
        if (adTasks.size() == 0) {
            ToastUtils.show("暂未获取到限时任务列表，不能领取");
            return;
        }
        ((LimitedTaskPresenter) presenter).getReward();
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public void showLoadingView() {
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
        return null;
    }

    @Override
    protected void onResume() {
        // Reloads on every resume so task statuses and binding status are current after returning
        // from the detail or binding screens.
        super.onResume();
        ((LimitedTaskPresenter) presenter).initData();
        ((LimitedTaskPresenter) presenter).initBindWXData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limitedtask;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, header);
        StatusBarUtils.setStatusBarPadding(this, iv_top);
        linear_rule.setAlpha(0.9f);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter(R.layout.adapter_limitedtask, adTasks);
        recyclerView.setAdapter(taskAdapter);
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        tv_button.setOnClickListener(v -> onReceiveRewardClicked(v));
        fail_btn.setOnClickListener(v -> onRefreshClicked(v));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshLayout(refreshLayout));
    }

    @Override
    public void setBindData(WithdrawBean bean) {
        // bean is dereferenced directly, so it must not be null here.
        this.bindWechatStatus = bean.is_bind_wechat;
    }

    @Override
    public void showData(LimitedTaskBean limitedTaskBean) {
        // The refresh spinner is stopped before the null check so it also ends when no data
        // arrives.
        smartRefreshLayout.finishRefresh();
        // With a null reply the earlier task list and button text are kept.
        if (limitedTaskBean == null) {
            ToastUtils.show("任务正在准备中，请稍后再来");
            return;
        }
        this.allCompleteStatus = limitedTaskBean.is_all_complete;
        this.adTasks.clear();
        this.adTasks.addAll(limitedTaskBean.ad);
        taskAdapter.notifyDataSetChanged();
        // Only "2" changes the button text; any other value leaves whatever text it already had.
        if (limitedTaskBean.is_all_complete.equals("2")) {
            tv_button.setText("已领取");
        }
    }

    @Override
    public void showRewardSuccess(String integral) {
        DialogUtils.showScreenshotRewardDialog(this, "", integral);
    }

    protected LimitedTaskPresenter newPresenter() {
        return new LimitedTaskPresenter(this);
    }

    public class TaskAdapter extends BaseQuickAdapter<LimitedTaskBean.Ad, BaseViewHolder> {

        public TaskAdapter(int layoutResId, List<LimitedTaskBean.Ad> data) {
            super(layoutResId, data);
        }

        private void onTaskClick(LimitedTaskBean.Ad ad, View v) {
            // The binding check runs first, so while status is "0" no task opens, whatever its own
            // status.
            if (bindWechatStatus.equals("0")) {
                ToastUtils.show("绑定微信公众号才可获得红包哦");
                mContext.startActivity(BindWXOfficialAccountsActivity.createIntent(mContext));
                return;
            }
            // Statuses "1", "2" and "6" open the task detail by id, "4" shows a wait toast, and
            // any other status does nothing.
            if (ad.status.equals("1") || ad.status.equals("2") || ad.status.equals("6")) {
                ScreenshotTaskDetailActivity.start(mContext, ad.id);
            } else if (ad.status.equals("4")) {
                ToastUtils.show("上个任务完成后次日即可开启");
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, LimitedTaskBean.Ad ad) {
            // The label counts from the row position plus one, so the first row reads as task 1.
            // The listener is set on every bind so that it captures the task currently bound to a
            // recycled row.
            helper.setText(R.id.tv_day, "第" + (helper.getPosition() + 1) + "次任务")
                    .setText(R.id.tv_status, ad.tip_text);
            helper.getView(R.id.tv_status)
                    .setOnClickListener(v -> onTaskClick(ad, v));
        }
    }
}
