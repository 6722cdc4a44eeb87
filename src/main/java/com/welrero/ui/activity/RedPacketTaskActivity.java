/*
 * Shows a list of red-packet guide tasks and runs the task flow around it through
 * RedPacketTaskPresenter, which answers through the view methods here. Each onResume,
 * pull-to-refresh, retry tap and successful reward calls initData on the presenter, while
 * onLoadStart, onLoadSuccess and onLoadFailure switch between the loading view, the error layout
 * and the list, and showData replaces the rows. Tapping a row either claims its reward or asks the
 * presenter for a new-task alert, handled in showAlertSuccess, which may call getTask and lead to
 * showAlertTask. showAlertTask opens either a running-task dialog or a horizontal dialog of
 * offered tasks. Picking an offered task stores taskId and dailyTaskId in fields, and later
 * callbacks read them, so they hold the last tapped row's values.
 */
package com.welrero.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.AdTaskBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.NewGetRewardBean;
import com.welrero.mvp.model.NewGuideBean;
import com.welrero.mvp.presenter.RedPacketTaskPresenter;
import com.welrero.mvp.view.RedPacketTaskView;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包任务
 */
public class RedPacketTaskActivity extends BaseActivity implements RedPacketTaskView {


    /**
     * ButterKnife assigns these bound views from the inflated layout, so they must stay
     * non-private.
     */
    @BindView(R.id.header)
    View header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.fail_btn)
    View fail_btn;
    int pageIndex = 0;
    /**
     * Backing list of the row adapter; showData clears and refills it in place so the adapter
     * keeps the same reference.
     */
    List<NewGuideBean> guideList = new ArrayList<>();
    RedPacketTaskAdapter adapter;

    /**
     * Running-task dialog; each showRunningTaskDialog call builds a new one and overwrites this
     * field, and the click handlers and showCancelTaskSuccess dismiss whichever is current.
     */
    AlertDialog adDialog;
    private HomeDialogUtil homeDialogUtil;
    /**
     * Offered-task dialog, built once by showAlertTask and reused on later calls.
     */
    AlertDialog taskDialog;

    /**
     * Backing list of alertTaskAdapter, which createTaskDialog attaches to the dialog's list, so
     * refilling this list updates the open dialog.
     */
    List<AdTaskBean.AdBean> alertTaskList = new ArrayList<>();
    AlertTaskAdapter alertTaskAdapter;

    /**
     * Set by AlertTaskAdapter.onOpenClick and read by getDailyTaskListSuccess and startTaskSuccess
     * after the presenter answers.
     */
    private String dailyTaskId;
    private String taskId;
    /**
     * Saved by onStartClick before getReward, then shown by showRewardSuccess.
     */
    private String rewardPrice;

    public static void start(Context context) {
        Intent intent = new Intent(context, RedPacketTaskActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context launch this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter field is cast to RedPacketTaskPresenter everywhere below, so newPresenter
        // must return that type.
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes progress after returning from a task detail screen.
        super.onResume();
        ((RedPacketTaskPresenter) presenter).initData();

    }

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoadingMore() {
        // True only while the list container is visible, which is after onLoadSuccess and before
        // the next onLoadStart or onLoadFailure.
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacket_task;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setLightStatusBar(this, header);
        toolbar.setNavigationOnClickListener(view -> {
            onBackClick(view);
        });

        homeDialogUtil = new HomeDialogUtil(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedPacketTaskAdapter(R.layout.adapter_redpackettask, guideList);
        recyclerView.setAdapter(adapter);

        // This adapter is not attached here; createTaskDialog binds it to the dialog's list when
        // the dialog is first built.
        alertTaskAdapter = new AlertTaskAdapter(R.layout.adapter_redpacket_alerttask, alertTaskList);

        fail_btn.setOnClickListener(view -> onFailRetry(view));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

    }

    private void onFailRetry(View view) {
        ((RedPacketTaskPresenter) presenter).initData();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showData(List<NewGuideBean> list) {
        // The refresh indicator is stopped first so it ends even when the list is null; a null
        // list keeps the current rows.
        smartRefreshLayout.finishRefresh();
        if (list == null) {
            return;
        }
        guideList.clear();
        guideList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRobTaskSuccess(String gameId, String goal) {
        // Goal "3" opens the screenshot task detail; any other goal opens the game task detail.
        if (goal.equals("3")) {
            ScreenshotTaskDetailActivity.start(this, gameId);
        } else {
            GameTaskDetailActivity.start(this, gameId);
        }
    }

    /**
     * 发现新任务弹框
     */
    @Override
    public void showAlertSuccess(HomeAlertBean bean) {
        // A null bean or empty type shows nothing. Types "3" and "4" open HomeDialogUtil's
        // running-task dialog, type "6" its cancel dialog, and any other type asks the presenter
        // for tasks.
        if (bean == null) {
            return;
        }

        if (TextUtils.isEmpty(bean.type)) {
            return;
        }
        if (bean.type.equals("3") || bean.type.equals("4")) {
            homeDialogUtil.showRunningTaskDialog(bean.ad, this);
        } else if (bean.type.equals("6")) {

            homeDialogUtil.showCancelRunningTaskDialog(bean.ad);
        } else {
            //发请求查询任务：
            ((RedPacketTaskPresenter) presenter).getTask();
        }
    }

    /**
     * 任务弹框
     */
    @Override
    public void showAlertTask(AdTaskBean bean) {
        // Type "1" builds the running-task dialog and type "0" fills the offered list; any other
        // type does nothing. An empty or null list only shows a toast and leaves the dialog
        // untouched.
        if (bean.type.equals("1")) {//进行中的任务,
            showRunningTaskDialog(bean);
        } else if (bean.type.equals("0")) {
            if (bean.list == null || bean.list.size() == 0) {
                ToastUtils.showToast("暂无任务");
                return;
            }
            alertTaskList.clear();
            alertTaskList.addAll(bean.list);
            alertTaskAdapter.notifyDataSetChanged();
            // createTaskDialog already shows the new dialog, so the isShowing check stops a second
            // show on first creation and reopens it on later calls.
            if (taskDialog == null) {
                taskDialog = createTaskDialog();
            }
            if (taskDialog != null && !taskDialog.isShowing()) {
                taskDialog.show();
            }
        }
    }

    protected RedPacketTaskPresenter newPresenter() {
        return new RedPacketTaskPresenter(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((RedPacketTaskPresenter) presenter).initData();
    }

    @Override
    public void startTaskSuccess() {
        // Uses taskId and dailyTaskId, which AlertTaskAdapter assigns for the tapped row.
        ScreenshotTaskDetailActivity.startWithDailyId(this, taskId, dailyTaskId);
    }

    @Override
    public void showCancelTaskSuccess() {
        // Closes the running-task dialog built by showRunningTaskDialog; adDialog stays null if
        // that method never ran.
        DialogUtils.dismissIfShowing(RedPacketTaskActivity.this, adDialog);

    }

    @Override
    public void getDailyTaskListSuccess() {
        ((RedPacketTaskPresenter) presenter).startDailyTask(dailyTaskId);
    }

    /**
     * 任务奖励
     */
    @Override
    public void showRewardSuccess(NewGetRewardBean newGetRewardBean) {
        ((RedPacketTaskPresenter) presenter).initData();
        // The reload makes the claimed row redraw as finished; the dialog shows the price saved in
        // onStartClick, not a value from the response bean.
        DialogUtils.showWechatRewardDialog(this, rewardPrice);
    }

    /**
     * Renders guide tasks and turns a button tap into a reward claim, a WeChat binding screen or a
     * new-task request.
     */
    private class RedPacketTaskAdapter extends BaseQuickAdapter<NewGuideBean, BaseViewHolder> {

        /**
         * @param layoutResId The layout resource id of each item.
         */
        public RedPacketTaskAdapter(int layoutResId, List<NewGuideBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGuideBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_desc = helper.getView(R.id.tv_desc);
            ImageView iv_hongbao = helper.getView(R.id.iv_hongbao);
            TextView tv_finish_num = helper.getView(R.id.tv_finish_num);
            Button btn_start = helper.getView(R.id.btn_start);

            // Type 1 rows show fixed text; for other rows, goal 5 and progress 2 render the count
            // as 2/5 with the 2 colored #f4551e.
            tv_finish_num.setText(Html.fromHtml(item.type == 1 ? "关注星河官方公众号" : "完成" + item.goal + "个任务(<font color=\"#f4551e\">" + item.progress + "</font>/" + item.goal + ")"
            ));

            // Both branches show the price; only the red-packet icon differs between award_type 0
            // and any other value.
            if (item.award_type == 0) {
                tv_desc.setText(item.price);
                iv_hongbao.setImageResource(R.mipmap.icon_xshb_2);
            } else {
                tv_desc.setText(item.price);
                iv_hongbao.setImageResource(R.mipmap.icon_xshb_1);
            }
            // The number comes from the row's position, so the first row reads 1 whatever the item
            // holds.
            tv_title.setText("完成第" + (helper.getLayoutPosition() + 1) + "个任务");
            // Finished rows get a disabled grey button; otherwise progress 3 with goal 3 labels it
            // as a reward claim and progress 2 with goal 3 as grabbing a task.
            if (item.finished) {
                btn_start.setEnabled(false);
                btn_start.setText("已领奖");
                btn_start.setBackgroundResource(R.mipmap.red_picket_item_unselected_bt_bg);
                btn_start.setTextColor(ContextCompat.getColor(RedPacketTaskActivity.this, R.color.color_929292
                ));
            } else {
                btn_start.setBackgroundResource(R.mipmap.red_picket_item_selected_bt_bg);
                btn_start.setTextColor(ContextCompat.getColor(RedPacketTaskActivity.this, R.color.color_ffefb1
                ));
                btn_start.setText(item.progress >= item.goal ? "领取奖励" : "抢任务");
                btn_start.setEnabled(true);
            }
            // The listener is reset on each bind because row views are recycled, so the lambda
            // holds the item now shown.
            helper.getView(R.id.btn_start).setOnClickListener(
                    v -> onStartClick(item, v)
            );

        }

        private void onStartClick(NewGuideBean item, View view) {
            // Fast repeated taps are dropped so one claim or request is sent per tap burst.
            if (ClickUtils.isFastClick()) {
                return;
            }
            //如果是已结束的，什么都不执行
            if (item.finished) {
                return;
            }
            // A reached goal claims the reward by item id; otherwise type 1 rows open the binding
            // screen and all others ask the presenter through alertHomeTask.
            if (item.progress >= item.goal) {
                rewardPrice = item.price;
                ((RedPacketTaskPresenter) presenter).getReward(String.valueOf(item.id));
            } else {
                if (item.type == 1) {//微信公众号直接跳转到绑定页面
                    BindWXOfficialAccountsActivity.start(RedPacketTaskActivity.this);
                    return;
                }
                ((RedPacketTaskPresenter) presenter).alertHomeTask();
            }
        }
    }


    /**
     * Renders offered tasks in the dialog's horizontal list and routes a tap by task category.
     */
    private class AlertTaskAdapter extends BaseQuickAdapter<AdTaskBean.AdBean, BaseViewHolder> {

        /**
         * @param layoutResId The layout resource id of each item.
         */
        public AlertTaskAdapter(int layoutResId, List<AdTaskBean.AdBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdTaskBean.AdBean item) {
            helper.setText(R.id.tv_appName, item.app_name);
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            // Glide loads the icon with the application context and crops it to a circle.
            Glide.with(MyApplication.getInstance().getAppContext()).load(item.app_image)
                    .apply(RequestOptions.circleCropTransform()).into(iv_icon);
            helper.getView(R.id.tv_open).setOnClickListener(v -> onOpenClick(item, v));
        }

        private void onOpenClick(AdTaskBean.AdBean item, View v) {
            // The tapped row's ids, which robDailyTaskList and startTaskSuccess use.
            if (item.rule != null && item.rule.size() > 0) {
                // dailyTaskId changes only when the first rule has a non-null daily_id; otherwise
                // it keeps its earlier value.
                if (item.rule.get(0).daily_id != null) {
                    dailyTaskId = item.rule.get(0).daily_id;
                }
            }
            taskId = item.id;
            // Category "2" opens the game detail, "3" the screenshot detail, "4" requests the
            // daily task list with dailyTaskId; any other category only closes the dialog.
            switch (item.category_id) {
                case "2":
                    GameTaskDetailActivity.start(RedPacketTaskActivity.this, item.id);
                    break;
                case "3":
                    ScreenshotTaskDetailActivity.start(RedPacketTaskActivity.this, item.id);
                    break;
                case "4":
                    ((RedPacketTaskPresenter) presenter).robDailyTaskList(dailyTaskId);
                    break;
            }
            // The offered-task dialog closes after a tap whatever the category.
            DialogUtils.dismissIfShowing(RedPacketTaskActivity.this, taskDialog);

        }
    }


    /**
     * 进行中任务的dialog
     */
    public void showRunningTaskDialog(AdTaskBean bean) {
        // Builds a fresh dialog on each call; the close, detail, running-list and cancel controls
        // all act on this newest adDialog.
        adDialog = DialogUtils.createDialog(this);
        View view = DialogUtils.inflateDialogView(this, adDialog, R.layout.dialog_home_runingtask);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(bean.app_name);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(v -> onAdTaskClick(bean, v));
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseAdDialog(v));
        view.findViewById(R.id.tv_togame).setOnClickListener(v -> openRuningTask(v));
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Html.fromHtml underlines the cancel label.
        tv_cancel.setText(Html.fromHtml("<u>放弃任务</u>"));
        tv_cancel.setOnClickListener(v -> onCancelTaskClick(bean, v));
        // RoundedCorners(5) rounds the icon with a corner radius of 5 pixels.
        Glide.with(MyApplication.getInstance().getAppContext()).load(bean.app_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(iv_icon);
        adDialog.setContentView(view);
    }

    private void onAdTaskClick(AdTaskBean bean, View v) {
        // Categories "2" and "3" open their detail screens; any other category only dismisses the
        // dialog.
        if (bean.category_id.equals("2")) {
            GameTaskDetailActivity.start(this, bean.id);
        } else if (bean.category_id.equals("3")) {
            ScreenshotTaskDetailActivity.start(this, bean.id);
        }
        DialogUtils.dismissIfShowing(this, adDialog);
    }

    private void onCloseAdDialog(View v) {
        DialogUtils.dismissIfShowing(this, adDialog);
    }

    private void openRuningTask(View v) {
        // Index 0 opens RuningTaskActivity on its first page.
        RuningTaskActivity.start(this, 0);
        DialogUtils.dismissIfShowing(this, adDialog);

    }

    private void onCancelTaskClick(AdTaskBean bean, View view) {
        // Fast repeated taps are dropped so one cancel request is sent per burst.
        if (ClickUtils.isFastClick()) {
            return;
        }
        ((RedPacketTaskPresenter) presenter).cancelTask(bean.id);
    }

    /**
     * Builds the offered-task dialog with the CustomDialog style and a horizontal list bound to
     * the shared alertTaskAdapter; the refresh area calls getTask again, which re-enters
     * showAlertTask and refills the same list.
     */
    public AlertDialog createTaskDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                .create();
        View view = View.inflate(this, R.layout.dialog_redpacket_alerttask, null);

        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(alertTaskAdapter);
        view.findViewById(R.id.refresh_lay).setOnClickListener(v -> reloadTasks(v));
        //先show再设置内容布局
        dialog.show();
        // An AlertDialog installs its own layout when first shown, so content set before show
        // would be replaced.
        dialog.setContentView(view);
        return dialog;
    }

    private void reloadTasks(View v) {
        ((RedPacketTaskPresenter) presenter).getTask();
    }
}
