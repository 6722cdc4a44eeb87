/*
 * Shows one task's app header and its list of daily items, and drives claiming those items. The
 * task id and day come from the launching intent, and the presenter reloads the data in onResume
 * and on retry. showData refills the shared dailyItems list that the adapter holds. Tapping a
 * claimable item stores its id in pendingTaskId and asks the presenter to grab it; showRobSuccess
 * then starts that same id, and startTaskSuccess opens its screenshot page. Each show method makes
 * one of loading, error or content visible and hides the other two.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.DailyTaskDetailBean;
import com.welrero.mvp.presenter.DailyTaskDetailPresenter;
import com.welrero.mvp.view.DailyTaskDetailView;
import com.welrero.ui.adapter.DailyTaskAdapter;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskDetailActivity extends BaseActivity implements DailyTaskDetailView {

    @BindView(R.id.fail_btn)
    View fail_btn;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_appName)
    TextView tv_appName;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.view_top)
    View view_top;
    private DailyTaskAdapter adapter;
    private String taskId;
    private String pendingTaskId;
    private int day;
    private List<DailyTaskDetailBean.DailyItem> dailyItems = new ArrayList<>();

    /**
     * Starts this screen with the task id and day number as extras, which initView reads back.
     * NEW_TASK lets a non-activity context launch it, and an analytics event is logged before the
     * start.
     */
    public static void start(Context context, String id, int day) {
        Intent to_DailyTaskDetailActivity = new Intent(context, DailyTaskDetailActivity.class);
        to_DailyTaskDetailActivity.putExtra("id", id);
        to_DailyTaskDetailActivity.putExtra("day", day);
        to_DailyTaskDetailActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "DailyTaskDetailActivity");
        context.startActivity(to_DailyTaskDetailActivity);
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Content counts as shown only while the scroll view is visible, that is, after showContent
     * and before a later loading or error call.
     */
    @Override
    public boolean isContentShown() {
        return scrollView.getVisibility() == View.VISIBLE;
    }

    protected DailyTaskDetailPresenter newPresenter() {
        return new DailyTaskDetailPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "每日任务详情";
    }

    @Override
    protected void onResume() {
        // Loading here means the data is fetched every time the screen returns to the foreground,
        // so coming back from the screenshot page refreshes the item statuses.
        super.onResume();

        ((DailyTaskDetailPresenter) presenter).initData(taskId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dailytask_detail;
    }

    @Override
    protected void initView() {
        taskId = this.getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent, which highlights no row as today.
        day = this.getIntent().getIntExtra("day",0);
        StatusBarUtils.setStatusBarPadding(this, this.toolbar);
        StatusBarUtils.setStatusBarPadding(this, view_top);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to dailyItems, so showData must change this same list in
        // place rather than assign a new one.
        adapter = new DailyTaskAdapter(R.layout.adapter_dailytask_detail, dailyItems,day,this);
        recyclerView.setAdapter(adapter);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        fail_btn.setOnClickListener(view -> onRetryClick(view));
    }

    /**
     * Retries with the same taskId read at start; this screen keeps no page index.
     */
    private void onRetryClick(View i) {
        ((DailyTaskDetailPresenter) presenter).initData(taskId);
    }

    private void onBackClick(View i) {
        finish();
    }

    /**
     * Fills the header from result.ad and shows total_price with a yuan suffix, and loads the icon
     * with the application context, cropped to a circle. The list is then cleared, refilled in
     * place, and the adapter is told the whole set changed.
     */
    @Override
    public void showData(DailyTaskDetailBean result) {
        //顶部APP信息
        tv_appName.setText(result.ad.app_name);
        tv_subtitle.setText(result.ad.sub_name);
        tv_price.setText(result.total_price + "元");
        Glide.with(MyApplication.getInstance().getAppContext()).load(result.ad.app_image).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(iv_icon);
        //每日任务信息
        dailyItems.clear();
        dailyItems.addAll(result.daily);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showItemClick(String status, String dailyId, String canRob) {
        // Only the two listed status strings mean the item can still be grabbed, and only then is
        // the id kept in pendingTaskId for the follow-up calls.
        if(status.equals("未接受") || status.equals("可领取")){
            //抢/领任务
            pendingTaskId = dailyId;
            ((DailyTaskDetailPresenter) presenter).robScreenshotTaskbyDailyId(dailyId);
        }else{
            // For any other status, canRob "0" opens the screenshot upload page for this item
            // under the parent taskId; any other value opens the daily task list.
            if(canRob.equals("0")){
                //查看上传截图页面
                ScreenshotTaskDetailActivity.startWithDailyId(DailyTaskDetailActivity.this,taskId,dailyId);
            }else{
                //查看任务详情
                DailyTaskActivity.launch(this);
            }
        }

    }

    /**
     * Uses the id saved by showItemClick, so a second grab made before this callback would replace
     * it and start the later item instead.
     */
    @Override
    public void showRobSuccess() {
        ((DailyTaskDetailPresenter) presenter).startDailyTask(pendingTaskId);
    }

    /**
     * Opens the item just grabbed and started (pendingTaskId). Afterwards it reloads so the
     * statuses update.
     */
    @Override
    public void startTaskSuccess() {
        //跳转截图页面
        ScreenshotTaskDetailActivity.startWithDailyId(DailyTaskDetailActivity.this,taskId,pendingTaskId);
        ((DailyTaskDetailPresenter) presenter).initData(taskId);
    }
}
