/*
 * Shows the daily task screen: the user's avatar, a countdown to expiry, overall progress, a claim
 * button and a list of app tasks. DailyTaskPresenter reloads the data on every onResume,
 * pull-to-refresh, error retry, finished download or task, and on event-bus codes 1006 and 1007.
 * It answers through showData and the showLoading2/showError/showContent state methods. Tapping a
 * task goes through TaskAdapter.onDownloadClick, which launches and times an installed app, starts
 * an APK download, or opens a web link. onDownloadClick stores currentDailyId and
 * requiredPlayTime, and startTaskSuccess reads them when the presenter confirms the task started.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.DailyTaskBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.DailyTaskPresenter;
import com.welrero.mvp.view.DailyTaskView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.net.download.DownloadManager;
import com.welrero.net.download.DownloadObserver;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.utils.AdLoader;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.HomeDialogUtil;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.TimeUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskActivity extends BaseActivity implements DailyTaskView, WatchVideoView, CountDownListener {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_remaintime)
    CountDownTextView tv_remaintime;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_open_times)
    TextView tv_open_times;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.progress_task)
    ProgressBar progress_task;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.fail_btn)
    View fail_btn;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    private TaskAdapter adapter;
    private List<DailyTaskBean.Task> tasks = new ArrayList<>();
    private int overCount;//已完成数量
    private int totalCount;//任务总数量
    private String allPrice;//每日任务总收益

    //相当于startActivity
    public static void launch(Context context) {
        Intent intent = new Intent(context, DailyTaskActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this activity be started from a non-Activity context, such
        // as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "");
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dailytask;
    }

    /**
     * These labels are static, so a value set anywhere applies to every instance. convert shows
     * openLabel for tasks whose app is not installed, and startLabel for installed apps with no
     * recorded start time.
     */
    public static String openLabel = "";
    public static String startLabel = "";

    @Override
    protected void initData() {
        // No data is requested here; loading is triggered from onResume.
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, smartRefreshLayout);
        StatusBarUtils.setStatusBarPadding(this, appBarLayout);
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        titleView.setTextColor(getResources().getColor(R.color.c333333));

        com.bumptech.glide.Glide.with(this).load(UserInfo.getUserInfo().getHeadimg()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(iv_head);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the tasks list, so showData changes that list in place and then
        // notifies the adapter, rather than handing it a new list.
        adapter = new TaskAdapter(R.layout.adapter_dailytask, tasks);
        recycleView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        tv_open.setOnClickListener(this::onOpenVideoClick);
        tv_button.setOnClickListener(this::onRewardClick);
        fail_btn.setOnClickListener(this::onFailClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onOpenVideoClick(View view) {
        AdLoader.getInstance().showVideoAdWithCodeId(this, this, "", "");
    }

    private void onRewardClick(View view) {
        // Claiming is allowed only when every task is done. overCount and totalCount come from the
        // last parse in showData and are 0 before any data arrives, so 0 < 0 is false and the
        // request goes ahead.
        if (overCount < totalCount) {
            DialogUtils.showTaskFailedWithCallbackDialog(this, "", "", false);
            return;
        }
        // Concatenates every task's daily_id and, when the result is non-empty, drops its last
        // character before passing it to getReward.
        String allTaskId = "";
        for (DailyTaskBean.Task task : tasks) {
            allTaskId += task.daily_id + "";
        }
        if (TextUtils.isEmpty(allTaskId)) {
            allTaskId = "";
        } else {
            allTaskId = allTaskId.substring(0, allTaskId.length() - 1);
        }
        ((DailyTaskPresenter) presenter).getReward(allTaskId);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((DailyTaskPresenter) presenter).initData();
    }

    private void onFailClick(View view) {
        ((DailyTaskPresenter) presenter).initData();
    }

    /**
     * Daily id of the task last tapped while its app was installed. startTaskSuccess sends it to
     * the presenter.
     */
    private String currentDailyId;
    private long startTimeMillis = 0;//开始浏览时间
    /**
     * Required play time in seconds, which onDownloadClick computes from the task's play_time in
     * minutes.
     */
    private long requiredPlayTime;

    private void downloadApk(String url, TextView textView) {
        // The download is keyed by url, the same key that onDestroy passes to cancel.
        DownloadManager.getInstance().download(
                url,
                new DownloadObserver().bindTextView(textView));
    }

    @Override
    public void showData(DailyTaskBean bean) {
        // Stops the pull-to-refresh spinner whatever triggered the load.
        smartRefreshLayout.finishRefresh();
        tasks.clear();
        tasks.addAll(bean.daily);
        adapter.notifyDataSetChanged();
        // The integer division runs before the float conversion: 3 done of 7 gives 300 / 7 = 42. A
        // totalCount of 0 or any unparsable number throws and is swallowed, which also skips
        // starting the countdown. Counts parsed before the failure keep their new values.
        try {
            overCount = Integer.parseInt(bean.over_count);
            totalCount = Integer.parseInt(bean.total);
            float v = overCount * 100 / totalCount;
            progress_task.setProgress((int) v);
            tv_remaintime.startCountDown(Long.parseLong(bean.expired_time), this);
        } catch (Exception e) {
        }
        // Kept for the dialog that GetRewardSuccess shows.
        allPrice = bean.all_price;
        tv_open_times.setText(bean.video + "" + "");
        if (bean.video.equals("")) {
            tv_open.setText("");
        }
        tv_price.setText(bean.video_price + "" + "");
        tv_button.setText(bean.all_price + "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void showDownloadSuccess() {
        ((DailyTaskPresenter) presenter).initData();
    }

    @Override
    public void showTaskSuccess() {
        ((DailyTaskPresenter) presenter).initData();
    }

    @Override
    public void showRemainTime(int remainSeconds) {
        // Called on each countdown tick. The null check makes a tick that arrives after the field
        // is cleared do nothing.
        String remainTime = TimeUtils.formatRemainTime(remainSeconds);
        if (tv_remaintime != null) {
            tv_remaintime.setText(remainTime);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onBusEvent(EventBusBaseBean eventBean) {
        // Both codes trigger a reload; any other code is ignored.
        switch (eventBean.getCode()) {
            case 1006:
                ((DailyTaskPresenter) presenter).initData();
                break;
            case 1007:
                ((DailyTaskPresenter) presenter).initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the download for every task that has an android_url, so no download for this
        // screen keeps running after it closes.
        if (tasks != null) {
            for (DailyTaskBean.Task task : tasks) {
                if (task.android_url != null) {
                    DownloadManager.getInstance().cancel(task.android_url);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen becomes visible, so returning from a launched app or
        // browser refreshes the task status.
        super.onResume();
        ((DailyTaskPresenter) presenter).initData();
    }

    @Override
    public void showLoading2() {
        // Each state method leaves exactly one of the loading, error and content views visible.
        // isContentShown reads that state back.
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void startTaskSuccess() {
        // Compares the TimeUtils.toSeconds value with requiredPlayTime. Otherwise the toast shows
        // the remaining minutes as integer division plus one: 600 required and 130 gives 470 / 60
        // + 1 = 8, while an exact 480 remaining gives 9.
        startTimeMillis = System.currentTimeMillis();
        if (TimeUtils.toSeconds(startTimeMillis) >= requiredPlayTime) {
            ((DailyTaskPresenter) presenter).appInstallbyDailyId(currentDailyId);
        } else {
            ToastUtils.showToast("" + ((requiredPlayTime - TimeUtils.toSeconds(startTimeMillis)) / 60 + 1) + "");
        }
    }

    @Override
    public void downloadSuccess(int code) {

    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isContentShown() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void GetRewardSuccess() {
        // Resets the home dialog tab to its default, then shows the reward dialog with the total
        // from the last showData.
        HomeDialogUtil.currentTab = HomeDialogUtil.tabDefault;
        DialogUtils.showScreenshotRewardDialog(this, "", allPrice);
    }

    @Override
    public void onVideoWatchStart() {
    }

    @Override
    public void watchVideoSuccess() {

    }

    /**
     * Overridable factory that createPresenter calls.
     */
    protected DailyTaskPresenter newPresenter() {
        return new DailyTaskPresenter(this);
    }


    /**
     * Binds DailyTaskBean.Task rows and handles their action button. It reads the activity's
     * presenter and state fields directly, so it depends on being an inner class.
     */
    public class TaskAdapter extends BaseQuickAdapter<DailyTaskBean.Task, BaseViewHolder> {

        public TaskAdapter(int layoutResId, List<DailyTaskBean.Task> data) {
            super(layoutResId, data);
        }

        /**
         * Never reset between clicks: if the scan below finds no match, the index from an earlier
         * click, or 0, is used.
         */
        private int firstUnfinishedIndex = 0;
        private void onDownloadClick(BaseViewHolder getview, DailyTaskBean.Task item, CountDownTextView downloadBtn, View clickView) {
            // Finds the first task whose status is non-empty and treats it as the first unfinished
            // one. A tap on any row after it is refused with a dialog naming that task's app. For
            // example, if index 1 is found, tapping row 3 is blocked, while row 0 or 1 proceeds.
            for (int i = 0; i < mData.size(); i++) {
                if (!mData.get(i).status.equals("")) {
                    firstUnfinishedIndex = i;
                    break;
                }
            }

            if (firstUnfinishedIndex < getview.getPosition()) {
                DialogUtils.showTaskFailedWithCallbackDialog(DailyTaskActivity.this, "", "" + mData.get(firstUnfinishedIndex).app_name + "", false);
                return;
            }

            if (DeviceInfoUtils.isPackageInstalled(item.android_package)) {
                // currentDailyId and requiredPlayTime must be set before startDailyTask, because
                // its success callback, startTaskSuccess, reads them.
                currentDailyId = item.daily_id;
                // play_time is in minutes, so "5" becomes 300 seconds. A non-numeric value throws
                // NumberFormatException here.
                requiredPlayTime = Long.parseLong(item.play_time) * 60L;
                DeviceInfoUtils.launchApp(mContext, item.android_package);
                if (TextUtils.isEmpty(item.user_start_at)) {
                    downloadBtn.setText("");
                    ((DailyTaskPresenter) presenter).startDailyTask(item.daily_id);
                } else {
                    // A start time already exists, so the TimeUtils.parseStartTime value is
                    // compared with the required seconds. The code either reports the install or
                    // shows the minutes left, rounded up the same way as in startTaskSuccess.
                    if (TimeUtils.parseStartTime(item.user_start_at) >= requiredPlayTime) {
                        ((DailyTaskPresenter) presenter).appInstallbyDailyId(item.daily_id);
                        downloadBtn.setText("");
                    } else {
                        downloadBtn.setText("" + ((requiredPlayTime - TimeUtils.parseStartTime(item.user_start_at)) / 60 + 1) + "");
                        ToastUtils.showToast("" + ((requiredPlayTime - TimeUtils.parseStartTime(item.user_start_at)) / 60 + 1) + "");
                    }
                }
            } else if (item.isApkUrl()) {
                // The app is not installed and the task has an APK link, so the download is bound
                // to this row's button.
                downloadApk(item.android_url, downloadBtn);
            } else if (item.isH5Url()) {
                // For a web link, h5_url is handed to an external activity through an implicit
                // intent.
                Intent intent = new Intent();
                intent.setAction("");
                Uri content_url = Uri.parse(item.h5_url);
                intent.setData(content_url);
                startActivity(intent);
            }
        }

        @Override
        protected void convert(BaseViewHolder getview, DailyTaskBean.Task item) {
            ImageView iv_icon = (ImageView) getview.getView(R.id.iv_icon);
            // RoundedCorners(5) rounds the icon with a 5-pixel radius. Loading with the
            // application context ties the request to the app rather than to this activity.
            com.bumptech.glide.Glide.with(MyApplication.getInstance().getAppContext())
                    .load(item.app_image)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into(iv_icon);
            getview.setText(R.id.tv_appName, item.app_name);
            getview.setText(R.id.tv_price, item.price + "");
            getview.setText(R.id.tv_open_times, item.play_time + "");

            CountDownTextView downloadBtn = (CountDownTextView) getview.getView(R.id.download_btn);
            // An empty status disables the button. Otherwise the label depends on install state:
            // an installed app with no start time shows startLabel, and a missing app shows
            // openLabel.
            if (item.status.equals("")) {
                downloadBtn.setText("");
                downloadBtn.setEnabled(false);
            } else if (!item.status.equals("")) {
                downloadBtn.setEnabled(true);
                String label = DeviceInfoUtils.isPackageInstalled(item.android_package)
                        ? TextUtils.isEmpty(item.user_start_at) ? startLabel : ""
                        : openLabel;
                downloadBtn.setText(label);

            } else {
                downloadBtn.setText("");
                downloadBtn.setEnabled(false);
            }
            // The listener is replaced on every bind because rows are recycled. The lambda
            // captures this row's item, so a reused view acts on its new task.
            downloadBtn.setOnClickListener(v -> onDownloadClick(getview, item, downloadBtn, v));
        }
    }

}
