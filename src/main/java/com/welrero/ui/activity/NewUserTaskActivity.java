/*
 * Shows the new-user task screen: a header with two progress steps, a list of tasks, and a button
 * to claim an extra reward. Loads start from onResume, pull-to-refresh and the retry button, and
 * all three call the presenter's initData. The presenter drives the onLoad* callbacks to switch
 * between the loading, error and content views, then calls showData. Tapping a row's start button
 * stores that row and asks the presenter to check it; checkTaskSuccess then either shows a
 * running-task dialog or routes the task by category. For category 4, taskId and dailyTaskId are
 * held in fields across robDailyTaskList, getDailyTaskListSuccess, startDailyTask and
 * startTaskSuccess.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.NewUserTaskAdBean;
import com.welrero.mvp.model.NewUserTaskBean;
import com.welrero.mvp.presenter.NewUserTaskPresenter;
import com.welrero.mvp.view.NewUserTaskView;
import com.welrero.ui.adapter.NewUserTaskAdapter;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;

public class NewUserTaskActivity extends BaseActivity implements NewUserTaskView {
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fail_btn)
    View fail_btn;
    @BindView(R.id.rvTask)
    RecyclerView rvTask;
    @BindView(R.id.btGetReward)
    Button btGetReward;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context launch this screen; setFlags replaces any
     * other flags on the intent, and the analytics event is logged after the launch request.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NewUserTaskActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);

        MobclickAgent.onEvent(context, "NewUserTaskActivity");
    }

    /**
     * Set by handleTask for every category, and read again by startTaskSuccess at the end of the
     * category-4 chain.
     */
    private String taskId;
    /**
     * Id of the first ad_daily entry, kept so the asynchronous callbacks getDailyTaskListSuccess
     * and startTaskSuccess can reuse it.
     */
    private String dailyTaskId;
    private NewUserTaskAdapter taskAdapter;
    /**
     * Row chosen by the last btStart tap; checkTaskSuccess routes it later, and it is not cleared
     * afterwards.
     */
    private NewUserTaskAdBean currentTask;

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, so the step counts update after coming back
        // from a task detail screen.
        super.onResume();
        ((NewUserTaskPresenter) presenter).initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_task;
    }

    @Override
    protected void initData() {
        // Padding is applied to both the toolbar and the header so that neither sits under the
        // status bar.
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, header);

        homeDialogUtil = new HomeDialogUtil(this);
        // The adapter starts empty; showData fills it through setNewData.
        taskAdapter = new NewUserTaskAdapter(R.layout.layout_new_user_task_item, new ArrayList<>());
        rvTask.setAdapter(taskAdapter);
        fail_btn.setOnClickListener(this::onRetry);
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Only taps on a child with id btStart are handled; other child clicks are ignored.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> onTaskChildClick(adapter, view, position));
        btGetReward.setOnClickListener(this::onGetReward);
    }

    private void onTaskChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btStart) {
            // Guards against an empty list; otherwise position indexes the adapter data directly.
            if (taskAdapter.getData().isEmpty()) {
                return;
            }
            currentTask = taskAdapter.getData().get(position);
            ((NewUserTaskPresenter) presenter).checkTask();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((NewUserTaskPresenter) presenter).initData();
        // The indicator closes as soon as the request is issued, without waiting for showData.
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Category 2 opens the game detail and category 3 the screenshot detail, both with taskId.
     * Category 4 starts the daily chain. Any other category only updates taskId.
     */
    private void handleTask(NewUserTaskAdBean item) {
        int category_id = item.getCategory_id();
        taskId = item.getId();
        switch (category_id) {
            case 2:
                GameTaskDetailActivity.start(this, taskId);
                break;
            case 3:
                ScreenshotTaskDetailActivity.start(this, taskId);
                break;
            case 4:
                // Only the first ad_daily entry is used; when the list is null or empty, nothing
                // happens for category 4.
                if (item.getAd_daily() != null && item.getAd_daily().size() > 0) {
                    dailyTaskId = item.getAd_daily().get(0).getId();
                    ((NewUserTaskPresenter) presenter).robDailyTaskList(dailyTaskId);
                }
                break;
        }
    }

    private void onGetReward(View view) {
        ((NewUserTaskPresenter) presenter).getTaskReward();
    }

    private void onRetry(View view) {
        ((NewUserTaskPresenter) presenter).initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter factory, so a subclass can supply another
        // presenter; the other methods cast presenter to NewUserTaskPresenter.
        return newPresenter();
    }

    protected NewUserTaskPresenter newPresenter(){
        return new NewUserTaskPresenter(this);
    }

    /**
     * Each of the three load callbacks shows exactly one of loadingView, net_err_lay and
     * smartRefreshLayout.
     */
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
    public boolean isContentVisible() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Second step of the category-4 chain, run after robDailyTaskList succeeds; it reuses the
     * stored dailyTaskId.
     */
    @Override
    public void getDailyTaskListSuccess() {
        ((NewUserTaskPresenter) presenter).startDailyTask(dailyTaskId);
    }

    @Override
    public void checkTaskSuccess(HomeAlertBean bean) {
        // A null bean or an empty type ends the check with no dialog and no navigation.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.type)) {
            return;
        }
        // Types "3" and "4" show the running-task dialog and "6" the cancel dialog. Any other
        // non-empty type continues with the stored row; for example, type "1" with a category-3
        // row opens ScreenshotTaskDetailActivity with that row's id.
        if (bean.type.equals("3") || bean.type.equals("4")) {
            homeDialogUtil.showRunningTaskDialog(bean.ad, this);
        } else if (bean.type.equals("6")) {
            homeDialogUtil.showCancelRunningTaskDialog(bean.ad);
        } else {
            if (currentTask != null) {
                handleTask(currentTask);
            }
        }
    }

    @Override
    public void startTaskSuccess() {
        // Last step of the category-4 chain; it combines taskId from handleTask with dailyTaskId.
        ScreenshotTaskDetailActivity.startWithDailyId(this, taskId, dailyTaskId);
    }

    @Override
    public void showData(NewUserTaskBean data) {
        // Needs at least two config entries; with null data or fewer entries the list, header and
        // button keep their previous state.
        if (data!=null&&data.getConfig()!=null && data.getConfig().size()>1){
            NewUserTaskBean.ConfigBean configBean1 =  data.getConfig().get(0);
            NewUserTaskBean.ConfigBean configBean2 = data.getConfig().get(1);

            // Removing the old header first stops headers piling up, because showData runs again
            // on every resume and refresh.
            taskAdapter.removeAllHeaderView();

            // Inflating against rvTask with attachToRoot false keeps the XML layout params while
            // leaving the adding to addHeaderView.
            View v = LayoutInflater.from(rvTask.getContext()).inflate(R.layout.layout_new_user_task_head, rvTask, false);
            TextView tvStep1=v.findViewById(R.id.tvStep1);
            TextView tvStep2=v.findViewById(R.id.tvStep2);
            TextView tvDesc1 =v.findViewById(R.id.tvDesc1);
            TextView tvDesc2=v.findViewById(R.id.tvDesc2);
            TextView tvNeedCount1=v.findViewById(R.id.tvNeedCount1);
            TextView tvNeedCount2=v.findViewById(R.id.tvNeedCount2);
            TextView tvTaskAward=v.findViewById(R.id.tvTaskAward);
            TextView tvTaskDesc=v.findViewById(R.id.tvTaskDesc);
            Button btStart=v.findViewById(R.id.btStart);
            // The header's start button opens the scratch screen directly; it does not go through
            // the row click and checkTask flow.
            btStart.setOnClickListener(v1 -> openLuckyScratch(v1));
            tvStep1.setText("第"+configBean1.getStep()+"步");
            tvStep2.setText("第"+configBean2.getStep()+"步");
            tvDesc1.setText(configBean1.getDesc());
            tvDesc2.setText(configBean2.getDesc());
            // Shows progress as finished/needed, e.g. finish 1 and need 3 give "(1/3)".
            tvNeedCount1.setText("("+configBean1.getFinish_count()+"/"+configBean1.getNeed_count()+")");
            tvNeedCount2.setText("("+configBean2.getFinish_count()+"/"+configBean2.getNeed_count()+")");

            // Both reward texts use the price of the first config entry only.
            tvTaskDesc.setText("99%的人30分钟提现"+configBean1.getPrice()+"元");
            tvTaskAward.setText("+"+configBean1.getPrice()+"元");

            reward=data.getReward();

            taskAdapter.addHeaderView(v);
            // List rows come only from the second config entry's ad list.
            taskAdapter.setNewData(configBean2.getAd());

            // "0" disables the button with the claim text, "2" disables it with the claimed text,
            // and any other value enables it with the claim text.
            if(data.getCan_get_reward().equals("0")){
                btGetReward.setEnabled(false);
                btGetReward.setBackgroundResource(R.drawable.ic_new_user_task_unselected_bt_bg);
                btGetReward.setText("额外领取"+data.getReward()+"元奖励即提现");
            } else if(data.getCan_get_reward().equals("2")){
                btGetReward.setEnabled(false);
                btGetReward.setBackgroundResource(R.drawable.ic_new_user_task_unselected_bt_bg);
                btGetReward.setText("奖励已领取");
            }else {
                btGetReward.setEnabled(true);
                btGetReward.setBackgroundResource(R.drawable.ic_new_user_task_selected_bt_bg);
                btGetReward.setText("额外领取"+data.getReward()+"元奖励即提现");
            }
        }
    }

    /**
     * Stays null until showData succeeds with two or more config entries; rewardSuccess skips the
     * dialog while it is empty.
     */
    private String reward;

    @Override
    public void rewardSuccess(boolean success) {
        if (success&& !TextUtils.isEmpty(reward)) {
            DialogUtils.showGameRewardDialog(this,reward,true);
        }
    }

    private void openLuckyScratch(View _v) {
        LuckyScratchActivity.start(this);
    }

    private HomeDialogUtil homeDialogUtil;
}
