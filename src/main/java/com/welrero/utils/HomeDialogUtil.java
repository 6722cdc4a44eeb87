/*
 * Builds and drives the home screen's pop-up dialogs: a tabbed task dialog, dialogs to continue or
 * abandon a running task, and image-only limited-task and sign-in prompts. The class is also the
 * AlertTaskView of an AlertTaskPresenter. A tap calls the presenter, and the presenter's callbacks
 * (showTaskDetail, showDailyTaskList and the success methods) fill the bound views, update state
 * and open activities. The static currentTab, together with taskId, dailyTaskId, taskType and
 * dailyGetState, carries what the last callback loaded into the start-button branch of onClick.
 * The @BindView views exist only after showHomeTaskDialog has called ButterKnife.bind, so the task
 * callbacks rely on that dialog having been built first.
 */
package com.welrero.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeAlertDailyTaskBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.presenter.AlertTaskPresenter;
import com.welrero.mvp.view.AlertTaskView;
import com.welrero.net.ApiError;
import com.welrero.ui.activity.DailyTaskActivity;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.RedPacketTaskActivity;
import com.welrero.ui.activity.RuningTaskActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.adapter.HomeAlertTaskAdapter;
import com.welrero.ui.adapter.HomeTaskRuleAdapter;
import com.welrero.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeDialogUtil implements AlertTaskView {
    /**
     * These views are injected from dialog_hometask by ButterKnife.bind in showHomeTaskDialog and
     * are null until then. Each later call rebinds them to the newly inflated layout.
     */
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.radio_btn1)
    TextView radio_btn1;
    @BindView(R.id.radio_btn2)
    TextView radio_btn2;
    @BindView(R.id.radio_btn3)
    TextView radio_btn3;
    @BindView(R.id.radio_btn4)
    TextView radio_btn4;
    @BindView(R.id.radio_btn5)
    TextView radio_btn5;
    @BindView(R.id.radio_btn6)
    TextView radio_btn6;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.image)
    ImageView logo;
    @BindView(R.id.flBannerContainer)
    LinearLayout flBannerContainer;
    @BindView(R.id.tv_appName)
    TextView tv_appName;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.linear_game)
    LinearLayout linear_game;
    @BindView(R.id.tv_first_title)
    TextView tv_first_title;
    @BindView(R.id.tv_firstprice)
    TextView tv_firstprice;
    @BindView(R.id.tv_first_title1)
    TextView tv_first_title1;
    @BindView(R.id.tv_firstprice1)
    TextView tv_firstprice1;
    @BindView(R.id.tv_nd)
    TextView tv_nd;
    @BindView(R.id.tv_nd2)
    TextView tv_nd2;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.linear_reward)
    LinearLayout linear_reward;
    @BindView(R.id.rv_reward)
    RecyclerView rv_reward;
    @BindView(R.id.rl_reward)
    RelativeLayout rl_reward;
    @BindView(R.id.tv_allprice)
    TextView tv_allprice;
    @BindView(R.id.linear_fresh)
    LinearLayout linear_fresh;
    @BindView(R.id.linear_daily)
    LinearLayout linear_daily;
    @BindView(R.id.linear_image)
    LinearLayout linear_image;
    @BindView(R.id.linear_start)
    LinearLayout linear_start;

    /**
     * Each tab string is both the label shown in tv_type and the key sent to
     * presenter.showTaskDetail and compared with equals in onClick and showTaskDetail. Changing a
     * label's text therefore also changes what is sent and what matches.
     */
    public static String tabDefault = "默认\n推荐";
    public static String tabHighReward = "高额\n奖励";
    public static String tabGame = "游戏\n赚钱";
    public static String tabEasy = "简单\n试玩";
    public static String tabDaily = "每日\n任务";
    public static String tabRandomSignIn = "随机\n签到";
    /**
     * Static, so the selected tab is shared by every instance and outlives the dialog: the next
     * showHomeTaskDialog opens on the last tab that loaded. It changes only in showTaskDetail and
     * showDailyTaskList, that is, when a tab's data arrives, not when the tab is tapped.
     */
    public static String currentTab = tabDefault;
    private Activity activity;
    private HomeAlertTaskAdapter dailyAdapter;
    /**
     * Owned by this object and handed to dailyAdapter. showDailyTaskList refills it in place with
     * clear and addAll, so the adapter keeps seeing the same list instance.
     */
    private List<HomeAlertDailyTaskBean.Task> dailyTasks;
    private AlertDialog homeDialog;
    private boolean pendingFlag = false;


    /**
     * One presenter field serves all dialogs. Each show method assigns a new presenter, and the
     * dismiss listeners detach whatever presenter the field holds when the dialog closes.
     */
    private AlertTaskPresenter presenter;
    private AlertDialog loadingDialog;
    /**
     * Created on the first createAlertDialog call and returned by every later call.
     */
    private AlertDialog cachedDialog = null;
    private String taskId;
    /**
     * "0" means the daily tasks have not been taken yet. showDailyTaskList copies is_get into it,
     * and getDailyTaskListSuccess sets "1", after which the start button opens DailyTaskActivity
     * instead of sending a request.
     */
    private String dailyGetState = "0";
    private String dailyTaskId;
    /**
     * "2" routes the start button to the game detail screen. showTaskDetail overwrites it only
     * when task.type is non-empty, so an empty type keeps the previous value.
     */
    private String taskType = "2";
    private HomeTaskRuleAdapter rewardAdapter;
    private List<HomeTaskBean.Rule> rewardRules;

    public HomeDialogUtil(Activity activity) {
        this.activity = activity;
        this.dailyTasks = new ArrayList<>();
        this.rewardRules = new ArrayList<>();
    }


    /**
     * The activity argument is used only on the first call; afterwards the cached dialog comes
     * back. As a result homeDialog, the cancel dialog, the limited-task dialog and the sign-in
     * dialog are one AlertDialog object, and each show method replaces its content view and, where
     * set, its dismiss listener.
     */
    public AlertDialog createAlertDialog(Activity activity) {
        if (cachedDialog == null) {
            cachedDialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        }
        return cachedDialog;
    }

    public void showHomeTaskDialog() {
        //声明dialog并设置它的属性
        homeDialog = createAlertDialog(activity);
        //给dialog设置内容视图
        View homeTaskDialogView = DialogUtils.inflateDialogView(activity, homeDialog, R.layout.dialog_hometask);
        // Binding must come before the adapter and visibility setup below, which use the injected
        // views. It also wires onClick to the tab, start and refresh views.
        ButterKnife.bind(this, homeTaskDialogView);
        homeDialog.setContentView(homeTaskDialogView);
        LinearLayoutManager mManager = new LinearLayoutManager(activity);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(mManager);
        // Both adapters wrap the lists created in the constructor, so the callbacks only need to
        // refill those lists and notify.
        dailyAdapter = new HomeAlertTaskAdapter(R.layout.adapter_homealert_dailytask, dailyTasks);
        recycleView.setAdapter(dailyAdapter);
        rv_reward.setLayoutManager(new LinearLayoutManager(activity));
        rewardAdapter = new HomeTaskRuleAdapter(R.layout.adapter_homealert_reward, rewardRules);
        rv_reward.setAdapter(rewardAdapter);

        // 加载和显示横幅广告
        BannerAdLoader.getInstance().showBannerAt(activity, flBannerContainer, 300);
        
        //调用接口
        presenter = new AlertTaskPresenter(this);
        // The static currentTab picks the first request: the daily tab asks for the daily list,
        // and any other tab asks for that tab's task detail. The matching callback then sets the
        // remaining views.
        if (currentTab.equals(tabDaily)) {
            presenter.getDailyTaskList();
            linear_image.setVisibility(View.GONE);
            linear_fresh.setVisibility(View.GONE);
            linear_daily.setVisibility(View.VISIBLE);
            tv_allprice.setVisibility(View.GONE);
        } else {
            presenter.showTaskDetail(currentTab);
            linear_fresh.setVisibility(View.VISIBLE);
            linear_daily.setVisibility(View.GONE);
            tv_allprice.setVisibility(View.VISIBLE);
        }
        // 设置dialog关闭时的回调: one listener, as a second one replaces the first
        homeDialog.setOnDismissListener(dialog -> {
            // 关闭时销毁横幅广告
            releaseBannerAd(dialog);
            // The presenter is detached here rather than in the click handlers, so it stays
            // attached for every request made while the dialog is open.
            releaseHomePresenter(dialog);
        });
    }

    private void releaseHomePresenter(DialogInterface dialog) {
        if (presenter != null) {
            presenter.detachView();
        }
    }


    //-------------------------------AlertTaskView-----------------------------------

    private AlertDialog taskDialog = null;

    @Override
    public void showError(ApiError error) {


    }

    //-------------------------------HomeTaskDialog end-----------------------------------

    //-------------------------------CancelRunningTaskDialog-----------------------------

    public void showCancelRunningTaskDialog(HomeAlertBean.AdBean adBean) {
        // Uses the cached dialog, so calling this while the home dialog is open replaces that
        // dialog's content.
        taskDialog = createAlertDialog(activity);
        //给dialog设置内容视图
        View cacelTaskDialogView = DialogUtils.inflateDialogView(activity, taskDialog, R.layout.dialog_home_cancel_runingtask);
        TextView gameName = cacelTaskDialogView.findViewById(R.id.tv_content);
        gameName.setText(adBean.app_name);
        TextView okbtn = cacelTaskDialogView.findViewById(R.id.tv_ok);
        ImageView icon = cacelTaskDialogView.findViewById(R.id.iv_icon);
        TextView cancel = cacelTaskDialogView.findViewById(R.id.tv_cancel);
        // 调用接口
        releaseDialogPresenter(taskDialog);
        presenter = new AlertTaskPresenter(this);
        // 给ui设置显示信息
        Glide.with(MyApplication.getInstance().getAppContext()).load(adBean.app_image)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5))).into(icon);
        okbtn.setOnClickListener(view -> {
            cancelTaskFromHome(adBean, view);
        });

        cacelTaskDialogView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            closeDialog(view);
        });
        // Unlike the home dialog's listener, this one leaves the banner ad alone and only detaches
        // the presenter.
        taskDialog.setOnDismissListener(dialog -> {
            releaseDialogPresenter(dialog);
        });
        taskDialog.setContentView(cacelTaskDialogView);
    }

    private void releaseDialogPresenter(DialogInterface dialog) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void closeDialog(View view) {
        DialogUtils.dismissIfShowing(activity, taskDialog);
    }

    /**
     * ClickUtils.isFastClick drops rapid repeat taps, so one tap sends at most one cancel request.
     * A non-empty daily_id cancels through the daily-task call; otherwise ad_id is cancelled with
     * the fixed arguments "3" and "首页放弃". Success comes back through showCancelSuccess.
     */
    private void cancelTaskFromHome(HomeAlertBean.AdBean adBean, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(adBean.daily_id)) {
            presenter.cancelScreenshotTaskbyDailyId(adBean.daily_id);
        } else {
            presenter.cancelScreenshotTask(adBean.ad_id, "3", "首页放弃");
        }
    }

    /**
     * Closes taskDialog once the presenter reports that the cancel succeeded. Because of the
     * cached dialog, this can be the same object as homeDialog.
     */
    @Override
    public void showCancelSuccess() {
        DialogUtils.dismissIfShowing(activity, taskDialog);
    }

    //-------------------------------CancelRunningTaskDialog end---------------------------------
    //-------------------------------ShowRunningTaskDialog---------------------------

    public void showRunningTaskDialog(HomeAlertBean.AdBean adBean, FragmentActivity activity) {
        // Built fresh on every call instead of through createAlertDialog, so it does not share the
        // cached dialog. The dialog is created with the activity field, while the layout is
        // inflated with the FragmentActivity parameter.
        taskDialog = new AlertDialog.Builder(this.activity, R.style.CustomDialog).create();
        //给dialog设置内容视图
        View runningDialogView = DialogUtils.inflateDialogView(activity, taskDialog, R.layout.dialog_home_runingtask);
        TextView gameName = runningDialogView.findViewById(R.id.tv_content);
        gameName.setText(adBean.app_name);
        TextView okbtn = runningDialogView.findViewById(R.id.tv_ok);
        ImageView icon = runningDialogView.findViewById(R.id.iv_icon);
        // This local shadows the bound field, so the banner goes into this dialog's own container
        // and not the home dialog's.
        LinearLayout flBannerContainer = runningDialogView.findViewById(R.id.flBannerContainer);
        TextView cancel = runningDialogView.findViewById(R.id.tv_cancel);
        
        // 加载和显示横幅广告
        BannerAdLoader.getInstance().showBanner(this.activity, flBannerContainer);
        // 调用接口
        releaseRunningPresenter(taskDialog);
        // The old presenter was detached just above, so the dialogs never keep two attached
        // presenters through this path.
        presenter = new AlertTaskPresenter(this);
        // 给ui设置显示信息
        Glide.with(MyApplication.getInstance().getAppContext()).load(adBean.app_image)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(5))).into(icon);
        okbtn.setOnClickListener(view -> {
            openScreenshotTaskDetail(adBean, view);
        });
        runningDialogView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismissRunningDialog(activity, view);
        });
        runningDialogView.findViewById(R.id.tv_togame).setOnClickListener(view -> {
            openRunningTask(activity, view);
        });
        // The underline comes from the HTML u tag rendered by Html.fromHtml.
        cancel.setText(Html.fromHtml("<u>放弃任务</u>"));
        cancel.setOnClickListener(view -> {
            abandonTaskFromHome(adBean, view);
        });
        // 设置dialog关闭时的回调: one listener, as a second one replaces the first
        taskDialog.setOnDismissListener(dialog -> {
            // Destroys the banner, then hides its container so no empty ad area remains; after
            // that, the presenter is detached.
            hideBannerOnDismiss(flBannerContainer, dialog);
            releaseRunningPresenter(dialog);
        });
        taskDialog.setContentView(runningDialogView);
    }

    private void releaseRunningPresenter(DialogInterface dialog) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void dismissRunningDialog(FragmentActivity activity, View view) {
        DialogUtils.dismissIfShowing(activity, taskDialog);
    }

    private void openRunningTask(FragmentActivity activity, View view) {
        // Opens the running-task screen with 0 as its second argument, then closes this dialog.
        RuningTaskActivity.start(this.activity, 0);
        DialogUtils.dismissIfShowing(activity, taskDialog);
    }

    /**
     * Static and ignores the dialog argument; it only destroys the singleton loader's current
     * banner.
     */
    private static void releaseBannerAd(DialogInterface dialog) {
        BannerAdLoader.getInstance().destroyBannerAd();
    }

    private static void hideBannerOnDismiss(LinearLayout flBannerContainer, DialogInterface dialog) {
        // 关闭时销毁横幅广告
        BannerAdLoader.getInstance().destroyBannerAd();
        flBannerContainer.setVisibility(View.GONE);
    }

    /**
     * Same routing as cancelTaskFromHome: daily_id first, ad_id otherwise. The fast-click guard
     * keeps a double tap from sending two abandon requests.
     */
    private void abandonTaskFromHome(HomeAlertBean.AdBean adBean, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(adBean.daily_id)) {
            presenter.cancelScreenshotTaskbyDailyId(adBean.daily_id);
        } else {
            presenter.cancelScreenshotTask(adBean.ad_id, "3", "首页放弃");
        }
    }

    /**
     * With a daily_id the detail screen opens with both ids; otherwise it opens with ad_id only.
     * The dialog closes after the activity is started in either case.
     */
    private void openScreenshotTaskDetail(HomeAlertBean.AdBean adBean, View view) {
        if (!TextUtils.isEmpty(adBean.daily_id)) {
            ScreenshotTaskDetailActivity.startWithDailyId(activity, adBean.ad_id, adBean.daily_id);
        } else {
            ScreenshotTaskDetailActivity.start(activity, adBean.ad_id);
        }
        DialogUtils.dismissIfShowing(activity, taskDialog);
    }

    //-------------------------------ShowRunningTaskDialog end-------------------------
    //-------------------------------LimitedTaskDialog-------------------------------
    public void showLimitedTaskDialog() {
        // Uses the cached dialog; the scale animation is applied before the content view is set at
        // the end of this method.
        AlertDialog limitedTaskDialog = createAlertDialog(activity);
        View limitedTaskDialogView = DialogUtils.inflateDialogView(activity, limitedTaskDialog, R.layout.dialog_limitedtask);
        DialogUtils.showScaleAnimatedDialog(limitedTaskDialog, limitedTaskDialogView);
        limitedTaskDialogView.findViewById(R.id.iv_alert).setOnClickListener(view -> {
            openRedPacketTask(limitedTaskDialog, view);
        });
        limitedTaskDialog.setContentView(limitedTaskDialogView);
    }

    private void openRedPacketTask(AlertDialog limitedTaskDialog, View view) {
        RedPacketTaskActivity.start(activity);
        DialogUtils.dismissIfShowing(activity, limitedTaskDialog);
    }

    /**
     * Reuses the limited-task layout but swaps in the sign-in image. Unlike showLimitedTaskDialog,
     * it has no scale animation.
     */
    public void showSignInDialog() {
        AlertDialog signInDialog = createAlertDialog(activity);
        View signInDialogView = DialogUtils.inflateDialogView(activity, signInDialog, R.layout.dialog_limitedtask);
        ImageView image = signInDialogView.findViewById(R.id.iv_alert);
        image.setImageResource(R.mipmap.img_qiandao);
        image.setOnClickListener(view -> {
            gotoMainAndDismiss(signInDialog, view);
        });
        signInDialog.setContentView(signInDialogView);

    }

    private void gotoMainAndDismiss(AlertDialog signInDialog, View view) {
        // Opens MainActivity at page 1, then closes the sign-in dialog.
        MainActivity.startAtPage(activity, 1);
        DialogUtils.dismissIfShowing(activity, signInDialog);
    }

    //-------------------------------LimitedTaskDialog end---------------------------

    //-------------------------------AlertTaskView-----------------------------------
    @Override
    public void getDailyTaskListSuccess() {
        // Marking the daily tasks as taken means a later start tap on the daily tab opens
        // DailyTaskActivity directly instead of requesting again.
        dailyGetState = "1";
        DailyTaskActivity.launch(activity);
        DialogUtils.dismissIfShowing(activity, homeDialog);
    }

    @Override
    public void getDailyTaskSuccess() {
        // Chains a second request using the daily id stored by the last showTaskDetail.
        presenter.startDailyTask(dailyTaskId);
    }


    /**
     * Tab taps return at once when the tab is already current; otherwise they only send a request,
     * and the selection and currentTab change in the callback. The presenter null checks cover
     * taps before any show method has created one.
     */
    @OnClick({R.id.radio_btn1, R.id.radio_btn2, R.id.radio_btn3,
            R.id.radio_btn4, R.id.radio_btn5, R.id.radio_btn6, R.id.linear_start, R.id.linear_fresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_btn1:
                if (currentTab.equals(tabDefault)) return;
                if (presenter != null) {
                    presenter.showTaskDetail(tabDefault);
                }
                break;
            case R.id.radio_btn2:
                if (currentTab.equals(tabHighReward)) return;
                if (presenter != null) {
                    presenter.showTaskDetail(tabHighReward);
                }
                break;
            case R.id.radio_btn3:
                if (currentTab.equals(tabGame)) return;
                if (presenter != null) {
                    presenter.showTaskDetail(tabGame);
                }
                break;
            case R.id.radio_btn4:
                if (currentTab.equals(tabEasy)) return;
                if (presenter != null) {
                    presenter.showTaskDetail(tabEasy);
                }
                break;
            case R.id.radio_btn5:
                if (currentTab.equals(tabDaily)) return;
                if (presenter != null) {
                    presenter.getDailyTaskList();
                }
                break;
            case R.id.radio_btn6:
                if (currentTab.equals(tabRandomSignIn)) return;
                if (presenter != null) {
                    presenter.showTaskDetail(tabRandomSignIn);
                }
                break;
            // The start button branches on the current tab. On the easy tab it takes the task by
            // daily id. On the daily tab it either takes all daily tasks or opens their list. On
            // other tabs it opens a detail screen when there is no daily id, or takes the task by
            // daily id when there is one.
            case R.id.linear_start:
                // 如果点击的时候不是简单试玩
                if (!currentTab.equals(tabEasy)) {
                    // 如果当前的是每日任务
                    if (currentTab.equals(tabDaily)) {
                        // 此时如果还未领取每日任务
                        if (dailyGetState.equals("0")) {
                            // 拼接抢任务的id
                            String daily_ids = "";
                            // Joins the daily ids with commas and drops the trailing one. For
                            // example, ids 11 and 12 build "11,12," and the request gets "11,12";
                            // an empty list sends "".
                            for (HomeAlertDailyTaskBean.Task task : dailyTasks) {
                                daily_ids += task.daily_id + ",";
                            }
                            presenter.robDailyTaskList(TextUtils.isEmpty(daily_ids) ? "" : daily_ids.substring(0, daily_ids.length() - 1));
                        } else {
                            // 直接打开每日任务列表
                            DailyTaskActivity.launch(activity);
                            DialogUtils.dismissIfShowing(activity, homeDialog);
                        }
                    } else {
                        //不是 每日任务
                        if (TextUtils.isEmpty(dailyTaskId)) {//没有每日任务id
                            // Type "2" opens the game detail; any other type opens the screenshot
                            // detail, both by taskId.
                            if (taskType.equals("2")) {
                                GameTaskDetailActivity.start(activity, taskId);//游戏任务详情
                            } else {
                                ScreenshotTaskDetailActivity.start(activity, taskId);//截图任务详情
                            }
                            DialogUtils.dismissIfShowing(activity, homeDialog);
                        } else {
                            // A daily id means the task must be taken through the presenter
                            // instead of opening a detail screen directly.
                            if (presenter != null)
                                presenter.robScreenshotTaskbyDailyId(dailyTaskId);// 按每日任务id抢任务
                        }
                    }
                } else {
                    // 如果是 简单试玩
                    presenter.robScreenshotTaskbyDailyId(dailyTaskId);
                }


                break;
            case R.id.linear_fresh:
                // Reloads the current tab. linear_fresh is hidden on the daily tab, so this
                // reloads a detail tab.
                if (presenter != null)
                    presenter.showTaskDetail(currentTab);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is created once and reused. It is not shown once the activity is
        // destroyed, because showing a window for a finished activity fails.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (!DeviceInfoUtils.isActivityDestroyed(activity))
            loadingDialog.show();
    }

    @Override
    public void showDailyTaskList(HomeAlertDailyTaskBean dailyTasks) {
        // A null result returns early, leaving the views, currentTab and dailyGetState unchanged.
        if (dailyTasks == null) return;

        radio_btn1.setSelected(false);
        radio_btn2.setSelected(false);
        radio_btn3.setSelected(false);
        radio_btn4.setSelected(false);
        radio_btn6.setSelected(false);
        // Only the daily tab button stays selected; the other five are cleared explicitly.
        radio_btn5.setSelected(true);

        currentTab = tabDaily;
        this.dailyGetState = dailyTasks.is_get;
        this.dailyTasks.clear();
        // The list is refilled from daily_ad and the adapter is told that its data set changed.
        this.dailyTasks.addAll(dailyTasks.daily_ad);
        this.dailyAdapter.notifyDataSetChanged();
        // Total of each task's price plus the bundle price, e.g. "0.5" and "1.2" plus "3" give
        // 4.70元. A parse failure stops the sum at the amounts already added. Two decimals, as a
        // float sum prints e.g. "1.4000001元".
        float sum = 0;
        try {
            for (int i = 0; i < dailyTasks.daily_ad.size(); i++) {
                sum += Float.parseFloat(dailyTasks.daily_ad.get(i).ad_daily.price);
            }
            sum += Float.parseFloat(dailyTasks.price);
        } catch (Exception exception) {

        }
        tv_price.setText(new DecimalFormat("#0.00").format(sum) + "元");
        //设置界面各个view的 显示等
        linear_image.setVisibility(View.GONE);
        linear_game.setVisibility(View.GONE);
        rl_reward.setVisibility(View.GONE);
        linear_fresh.setVisibility(View.GONE);
        linear_daily.setVisibility(View.VISIBLE);
        tv_allprice.setVisibility(View.GONE);
        // Shows the app's own icon, cropped to a circle, instead of a task's app image.
        Glide.with(MyApplication.getInstance().getAppContext()).load(Integer.valueOf(R.mipmap.icon)).apply(RequestOptions.circleCropTransform()).into(logo);
        tv_appName.setText("每日任务");
        // tv_type shows the daily tab label, because currentTab was just set to tabDaily.
        tv_type.setText(currentTab);
    }

    @Override
    public void showTaskDetail(HomeTaskBean task, String taskType) {
        // All six buttons are cleared first, so exactly one ends up selected. Any unmatched
        // taskType, including tabDefault, selects radio_btn1.
        radio_btn1.setSelected(false);
        radio_btn2.setSelected(false);
        radio_btn3.setSelected(false);
        radio_btn4.setSelected(false);
        radio_btn5.setSelected(false);
        radio_btn6.setSelected(false);

        tv_type.setText(taskType);
        if (taskType.equals(tabHighReward)) {
            radio_btn2.setSelected(true);
        } else if (taskType.equals(tabGame)) {
            radio_btn3.setSelected(true);
        } else if (taskType.equals(tabEasy)) {
            radio_btn4.setSelected(true);
        } else if (taskType.equals(tabDaily)) {
            radio_btn5.setSelected(true);
        } else if (taskType.equals(tabRandomSignIn)) {
            radio_btn6.setSelected(true);
        } else {
            radio_btn1.setSelected(true);
        }
        // taskId and dailyTaskId are replaced even when empty. An empty daily_id sends the next
        // start tap on a non-daily tab to a detail screen.
        currentTab = taskType;
        taskId = task.id;
        dailyTaskId = task.daily_id;
        // For example, price "2" gives "任务总奖励2元", and an empty price gives an empty text. The rule
        // branch below may overwrite it.
        tv_allprice.setText(TextUtils.isEmpty(task.price) ? "" : "任务总奖励" + task.price + "元");
        if (!TextUtils.isEmpty(task.type)) {
            this.taskType = task.type;
            if (task.type.equals("2")) {
                linear_game.setVisibility(View.VISIBLE);
                rl_reward.setVisibility(View.GONE);
                tv_first_title.setText(task.sub_name);
                tv_firstprice.setText("+" + task.first_price + "元");
                tv_first_title1.setText(task.sub_name_2);
                tv_firstprice1.setText("+" + task.first_price_2 + "元");
                // An empty degree or "0" hides both labels. "1", "2" and "3" each set their own
                // background and text. Any other value keeps tv_nd visible with its previous text
                // and background. tv_nd2 is made INVISIBLE, not GONE, so it keeps its space in the
                // layout.
                if (TextUtils.isEmpty(task.degree) || task.degree.equals("0")) {
                    tv_nd.setVisibility(View.GONE);
                    tv_nd2.setVisibility(View.GONE);
                } else {
                    tv_nd.setVisibility(View.VISIBLE);
                    tv_nd2.setVisibility(View.INVISIBLE);
                    if (task.degree.equals("1")) {
                        tv_nd.setBackgroundResource(R.mipmap.bg_rw_nd1);
                        tv_nd.setText("简单");
                    } else if (task.degree.equals("2")) {
                        tv_nd.setBackgroundResource(R.mipmap.bg_rw_nd2);
                        tv_nd.setText("一般");
                    } else if (task.degree.equals("3")) {
                        tv_nd.setBackgroundResource(R.mipmap.bg_rw_nd3);
                        tv_nd.setText("复杂");
                    }
                }
            } else {
                linear_game.setVisibility(View.GONE);
                rl_reward.setVisibility(View.VISIBLE);
                // Without rules, a single "今天" line shows first_price; for example, "0.3" gives
                // "+0.3元". With rules, the list replaces that line.
                if (task.rule == null || task.rule.size() == 0) {
                    linear_reward.setVisibility(View.VISIBLE);
                    rv_reward.setVisibility(View.GONE);
                    tv_title.setText("今天");
                    tv_reward.setText("+" + task.first_price + "元");
                } else {
                    rv_reward.setVisibility(View.VISIBLE);
                    linear_reward.setVisibility(View.GONE);
                    rewardRules.clear();
                    rewardRules.addAll(task.rule);
                    this.rewardAdapter.notifyDataSetChanged();
                    // The total adds rewardRate for each rule after the first. For example, price
                    // 1.5 with 3 rules and a rate of 0.3 gives 1.5 + 0.6 = "2.10". A price that
                    // does not parse as a number keeps the text set above.
                    if (rewardRules.size() > 1) {
                        try {
                            double price = Double.parseDouble(task.price);
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            tv_allprice.setText("任务总奖励" + decimalFormat.format(price + AppConfig.rewardRate * (rewardRules.size() - 1)) + "元");
                        } catch (NumberFormatException | NullPointerException exception) {
                        }
                    }


                }
            }
        }
        // Loaded with the activity context, unlike the app-context loads in the other dialogs.
        Glide.with(this.activity).load(task.app_image).apply(RequestOptions.circleCropTransform()).into(logo);
        tv_appName.setText(TextUtils.isEmpty(task.app_name) ? "" : task.app_name);
        // A non-empty first_price shows with a unit, as in "0.5" giving "0.5元". An empty one falls
        // back to the raw price text without the "元" suffix.
        tv_price.setText(TextUtils.isEmpty(task.first_price) ? task.price : task.first_price + "元");
        linear_fresh.setVisibility(View.VISIBLE);
        linear_daily.setVisibility(View.GONE);
        tv_allprice.setVisibility(View.VISIBLE);

    }

//-------------------------------AlertTaskView end-----------------------------------

    @Override
    public void startTaskSuccess() {
        // Opens the screenshot detail with the taskId and dailyTaskId stored by the last
        // showTaskDetail, then closes the home dialog.
        ScreenshotTaskDetailActivity.startWithDailyId(activity, taskId, dailyTaskId);
        DialogUtils.dismissIfShowing(activity, homeDialog);
    }

    @Override
    public void hideLoading() {
        // Closes the shared loading dialog created in showLoading.
        DialogUtils.dismissIfShowing(activity, loadingDialog);
    }
}
