/*
 * Shows one trial-play task, lets the user claim it, install or open the target app, attach
 * screenshots and fill extra fields, then submits the task for a reward. initView binds the views
 * and asks the presenter for cancel reasons, task detail and OSS credentials. The presenter
 * answers through the ScreenshotDetailView callbacks, chiefly showDataDetail, which sets the
 * current day's rule, status, needScreen and isRobbable values that onClick later reads. A
 * screenshot submission runs post_btn → showAliOssBean → compressAndUpload on an io thread →
 * onUploadFileSuccess counting URLs → showDoubleCardDialog → submitScreenshot. The "0"/"1" string
 * flags and Chinese status texts are state shared between server callbacks and click handlers, and
 * most click paths need detailBean to have been set first.
 */
package com.welrero.ui.activity;

import io.reactivex.Observable;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrero.R;
import com.welrero.application.ActivityStack;
import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.AliyunOssBean;
import com.welrero.mvp.model.CouponsBean;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.ScreenshotDetailBean;
import com.welrero.mvp.model.ScreenshotDetailBean.Screen_image;
import com.welrero.mvp.presenter.ScreenshotDetailPresenter;
import com.welrero.mvp.view.ScreenshotDetailView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.net.download.DownloadInfo;
import com.welrero.net.download.DownloadListener;
import com.welrero.net.download.DownloadManager;
import com.welrero.net.download.DownloadObserver;
import com.welrero.ui.adapter.ScreenshotRuleAdapter;
import com.welrero.ui.customview.AutoHeightImageView;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.ui.customview.ExpandTextView;
import com.welrero.ui.customview.NoScrollview;
import com.welrero.utils.AdConfig;
import com.welrero.utils.AdLoader;
import com.welrero.utils.AppLog;
import com.welrero.utils.BannerAdLoader;
import com.welrero.utils.ClickUtils;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.DialogUtils;
import com.welrero.utils.OssUploader;
import com.welrero.utils.RatingBarUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.TimeUtils;
import com.welrero.utils.ToastUtils;
import com.welrero.widget.KeyboardLayout;
import com.welrero.widget.PickerImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * The activity is the presenter's view, the rewarded-video callback, the countdown listener and
 * the OSS upload listener, so it passes itself to each of those components.
 */
public class ScreenshotTaskDetailActivity extends BaseActivity implements View.OnClickListener, ScreenshotDetailView, WatchVideoView, CountDownListener, OssUploader.OssUploadListener {
    /**
     * These type keys go to showDoubleCardDialog and the coupon dialog, and they decide which
     * submit method runs once a coupon is chosen or skipped.
     */
    public static String TYPE_SCREENSHOT = "screenshot";
    public static String TYPE_DAILY = "daily";
    public static String TYPE_COMMON = "common";
    @BindView(R.id.post_btn)
    CountDownTextView post_btn;
    @BindView(R.id.task_remain_tv)
    CountDownTextView task_remain_tv;
    @BindView(R.id.download_btn)
    TextView download_btn;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.icon_iv)
    ImageView icon_iv;
    @BindView(R.id.rewards_tv)
    TextView rewards_tv;
    @BindView(R.id.expandable_text)
    ExpandTextView expandable_text;
    @BindView(R.id.linear_teaching)
    FrameLayout linear_teaching;
    @BindView(R.id.linear_play_exp)
    LinearLayout linear_play_exp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_title_right)
    TextView btn_head_layout_right;
    @BindView(R.id.keyBoard)
    KeyboardLayout keyBoard;
    @BindView(R.id.scrollView)
    NoScrollview scrollView;
    @BindView(R.id.success_lay)
    View success_lay;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.fail_btn)
    View fail_btn;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.recycleViewParm)
    RecyclerView recycleViewParm;
    @BindView(R.id.ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.layout_container)
    ViewGroup layout_container;
    @BindView(R.id.tv_redownload)
    TextView tv_redownload;
    @BindView(R.id.flBannerContainer)
    LinearLayout bannerContainer;
    @BindView(R.id.layout_extra_param)
    View layout_extra_param;
    /**
     * Holds one holder per screen_image entry, keyed by position. The LinkedHashMap keeps display
     * order, so getLocalImagePaths returns paths in row order. It is null until the first
     * refreshImageList call.
     */
    private Map<Integer, ScreenshotItemHolder> holderMap;
    /**
     * Label shown on post_btn when the reward can be claimed; the submit label below gets the
     * "(chosen/required)" count added by updataSubmitBtnText.
     */
    private String claimText = "领取奖励";
    private String submitText = "提交任务";
    /**
     * Replaced by the server's alert_msg in showDataDetail and shown as the hint in the
     * upload-success dialog.
     */
    private String alertMessage = "今日24点前完成审核";
    /**
     * Set from is_me_down and set to "1" by showIsDownSuccess. A value of "0" while the app is
     * already installed makes showDataDetail treat the install as made elsewhere.
     */
    private String isMeDownloaded = "0"; //0 没有  1做过
    /**
     * "1" makes download_btn and showDataDetail request a claim. It becomes "0" after
     * showRobSuccess, after the "任务已经领取" error, or from the server's is_rob.
     */
    private String isRobbable = "1";     //0 不可以  1 可以抢
    /**
     * Set by the download observer's onTaskCreated. tv_redownload removes this task before
     * restarting; while it is null, the APK branch of redownload does nothing.
     */
    private DownloadInfo downloadTask;
    /**
     * Tutorial image URLs opened by the linear_teaching preview.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Copied from the detail's screen_image list; it drives the holder rows and
     * countRequiredImages.
     */
    private List<Screen_image> screenImages = new ArrayList<>();
    /**
     * Seconds of play needed before a daily submission, overwritten from the current rule's
     * play_time.
     */
    private long timeLimit = 60;//需要玩多久
    /**
     * Countdown length handed to task_remain_tv.startCountDown. -1 means the intent gave none, so
     * showDataDetail tries install_expire_time, and -1 remains if that parse fails.
     */
    private long playTime = -1;
    /**
     * "1" means submission needs screenshots and inputs; "0" sends post_btn down the
     * open-and-claim path.
     */
    private String needScreen = "0";    //0不需要 1 需要
    /**
     * Becomes "1" once download_btn has launched the installed app; post_btn will not accept an
     * open-only claim before that.
     */
    private String openedFlag = "0";   //有没有打开(有没有点击下载)
    /**
     * Comma-joined uploaded URLs with a trailing comma. It is reset by showAliOssBean and
     * onLoadingCancel and trimmed by getSuccessImageUrl.
     */
    private String successUrls = "";
    /**
     * From the "daily_id" extra. When it is non-null, claim, submit and cancel use their daily-id
     * presenter calls throughout.
     */
    private String dailyId = null;
    /**
     * The current rule's reward_price, passed to the coupon dialog and to both non-screenshot
     * submit calls.
     */
    private String rewardPrice;

    private boolean initFlag = false;
    /**
     * True only when post_btn starts an upload, so showAliOssBean shows the loading view for that
     * upload and not for the credential fetch made from initView.
     */
    private boolean uploadPending = false;

    private ExtraKeysAdapter paramAdapter;

    /**
     * Null until the first showDataDetail; onResume and onDestroy check it before use.
     */
    private ScreenshotDetailBean detailBean;
    /**
     * Timestamp string measured by TimeUtils.getElapsedSeconds: user_start_at for daily tasks,
     * daily_created_at otherwise.
     */
    private String startTime;
    private String downloadUrl;
    /**
     * The last credentials received. post_btn reuses them, and showAliOssBean returns without
     * uploading while they are null.
     */
    private AliyunOssBean ossBean;
    /**
     * Status text of the current day's rule, "" before loading. Button labels and submit paths
     * compare it with literal Chinese texts.
     */
    private String status = "";
    /**
     * Cancel reasons loaded by the presenter; while empty, tapping cancel reloads them instead of
     * opening the dialog.
     */
    private List<String> cancelTypes = new ArrayList<>();

    /**
     * true的时候说明不是我下载的，是被别的安装的不给奖励，其他情况跟false一样，都是回主界面
     */
    private boolean isInstalledElsewhere = false;
    /**
     * True when the chosen cancel reason id is 1 or 2, so showCancelSuccess shows a feedback
     * notice instead of finishing.
     */
    private boolean feedbackPending = false;
    /**
     * 领取标识
     */
    private boolean robPending = false;
    /**
     * Kept so that watchVideoSuccess can relabel and disable the button after the rewarded video.
     */
    private TextView uploadDialogButton;
    /**
     * Shared with paramAdapter. Its size is the number of inputs that post_btn requires to be
     * filled.
     */
    private List<ScreenshotDetailBean.extra_keys> extraKeys = new ArrayList<>();
    /**
     * Only coupons with can_use "1"; a non-empty list makes showDoubleCardDialog offer a choice
     * before submitting.
     */
    private List<CouponsBean> coupons = new ArrayList<>();
    private com.jaiky.imagespickers.ImageConfig imagePicker;
    private ScreenshotRuleAdapter ruleAdapter;
    /**
     * Row whose image pick is in progress; onActivityResult writes the chosen path into it.
     */
    private ScreenshotItemHolder currentHolder;
    /**
     * Current task day, clamped to at least 1, used as a 1-based index into the rule list.
     */
    private int day;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
     */
    public static void start(Context ctx, String id) {
        Intent intent = new Intent(ctx, ScreenshotTaskDetailActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Adds "daily_id", which switches the screen to the daily-task flow.
     */
    public static void startWithDailyId(Context ctx, String id, String dailyId) {
        Intent intent = new Intent(ctx, ScreenshotTaskDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("daily_id", dailyId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screenshot_detail;
    }

    @Override
    protected void initView() {
        //toolbar
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, layout_top);
        RatingBarUtils.init(ratingBar);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        expandable_text.setIsSelectable(true);
        // Html.fromHtml with <u> gives the redownload link its underline.
        tv_redownload.setText(Html.fromHtml("<u>" + "安装异常，重新下载?" + "</u>"));
        btn_head_layout_right.setOnClickListener(this);
        fail_btn.setOnClickListener(this);
        tv_redownload.setOnClickListener(this);

        // The cancel action stays hidden until showDataDetail or showRobSuccess finds the task
        // already claimed.
        btn_head_layout_right.setVisibility(View.GONE);

        //图片说明recycleview展示设置

        LinearLayoutManager linManage = new LinearLayoutManager(this);
        linManage.setOrientation(RecyclerView.HORIZONTAL);
        recycleView.setLayoutManager(linManage);

        LinearLayoutManager linManage2 = new LinearLayoutManager(this);
        recycleViewParm.setLayoutManager(linManage2);
        // paramAdapter wraps the same extraKeys list, so showDataDetail fills it in place and only
        // needs notifyDataSetChanged.
        paramAdapter = new ExtraKeysAdapter(R.layout.adapter_screenshot_detail_parm_layout, extraKeys);
        recycleViewParm.setAdapter(paramAdapter);

        // -1 marks that the caller gave no play time.
        playTime = getIntent().getLongExtra("play_time", -1);
        dailyId = getIntent().getStringExtra("daily_id");
        ((ScreenshotDetailPresenter) presenter).cancelType();
        ((ScreenshotDetailPresenter) presenter).initData(getId());
        ((ScreenshotDetailPresenter) presenter).getAliOss();

        keyBoard.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
                // Scrolls to the bottom when the keyboard appears so that the input fields stay in
                // view; post waits until the layout change is applied.
                if (isShow) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        scrollView.setOnScrollChangeListener(new NoScrollview.OnScrollListener() {
            @Override
            public void onScrollToTop() {
                // Reaching the top restores the transparent toolbar with white icon and text.
                toolbar.setBackgroundResource(R.color.transparent);
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                titleView.setTextColor(getResources().getColor(R.color.white));
                btn_head_layout_right.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onScrollToBottom() {

            }

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Switches to the opaque style only when scrolling down by more than 15 px between
                // events: oldt 100 to t 120 switches, 100 to 110 does not. Scrolling up does not
                // revert it; only onScrollToTop does.
                if (oldt < t && (t - oldt) > 15) {
                    toolbar.setBackgroundResource(R.color.white);
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    titleView.setTextColor(getResources().getColor(R.color.black));
                    btn_head_layout_right.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((ScreenshotDetailPresenter) presenter).initData(getId());
    }


    protected ScreenshotDetailPresenter newPresenter() {
        return new ScreenshotDetailPresenter(this);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onBusEvent(EventBusBaseBean event) {
        // Event code 1007 from the event bus triggers a full detail reload.
        if (event.getCode() == 1007) {
            ((ScreenshotDetailPresenter) presenter).initData(getId());
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return "试玩任务";
    }

    @Override
    public String getId() {
        return getIntent().getExtras().getString("id");
    }

    @Override
    public ArrayList<String> getLocalImagePaths() {
        ArrayList<String> p = new ArrayList<String>();
        if (holderMap != null) {
            for (Map.Entry<Integer, ScreenshotItemHolder> entry : holderMap.entrySet()) {
                ScreenshotItemHolder v = entry.getValue();
                if (v.hasImage)
                    p.add(v.localPath);
            }
        }
        return p;
    }

    @Override
    public String getRuleid() {
        return detailBean.getRuleId();
    }

    @Override
    public String getSuccessImageUrl() {
        if (!TextUtils.isEmpty(successUrls) && successUrls.endsWith(",")) {
            successUrls = successUrls.substring(0, successUrls.length() - 1);
        }
        return successUrls;
    }

    private void onBackClick(View view) {
        finish();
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
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShown() {
        return smartRefreshLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onLoadingCancel() {
        successUrls = "";
        if (presenter != null)
            ((ScreenshotDetailPresenter) presenter).cancelDisposable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ScreenshotItemHolder v = currentHolder;
        if (v != null && resultCode == Activity.RESULT_OK && requestCode == currentHolder.requestCode) {
            data.getStringArrayListExtra("select_result");
            // The picker allows one selection, so the first path is the chosen image.
            String p = com.zhihu.matisse.Matisse.obtainPathResult(data).get(0).toString();
            // Rejects a file that already fills another row, so one image cannot count twice
            // toward the required total.
            for (String local : getLocalImagePaths()) {
                if (p.equals(local)) {
                    ToastUtils.showShort("该图片已选择");
                    return;
                }
            }
            currentHolder.localPath = p;
            if (currentHolder.localPath != null) {
                // The counter on post_btn is refreshed only when the image was applied.
                if (currentHolder.applyLocalImage())
                    updataSubmitBtnText();
            } else {
                ToastUtils.show("获取图片路径失败");
            }
        }
        // 1009 is the request code used to open WebviewActivity and also the result code checked
        // here for a URL to download.
        if (data != null && resultCode == 1009) {
            startDownload(data.getStringExtra("url"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download_btn: {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // A claimable task is claimed first. Only the non-daily claim also sets
                // robPending.
                if (isRobbable.equals("1")) {
                    if (TextUtils.isEmpty(dailyId)) {
                        ((ScreenshotDetailPresenter) presenter).robScreenshotTask(getId());
                        robPending = true;
                    } else {
                        ((ScreenshotDetailPresenter) presenter).robScreenshotTaskbyDailyId(dailyId);
                    }
                } else {
                    // Once the task is claimed, the order is: launch the installed app, then the
                    // H5 page, the QR dialog, and last the APK download.
                    if (DeviceInfoUtils.isPackageInstalled(detailBean.android_package)) {
                        DeviceInfoUtils.launchApp(this, detailBean.android_package);
                        // openedFlag is set before openTask so that post_btn accepts an open-only
                        // claim.
                        openedFlag = "1";
                        ((ScreenshotDetailPresenter) presenter).openTask(getId());
                        // An open-only task that is already completed shows the claim button right
                        // after launch.
                        if (needScreen.equals("0") && status.equals("已完成")) {
                            post_btn.setText(claimText);
                            post_btn.setBackgroundResource(R.drawable.shape_post_yellow_bg);
                            post_btn.setVisibility(View.VISIBLE);
                        }
                    } else if (detailBean.isH5Url()) {
                        startActivityForResult(WebviewActivity.createIntent(ScreenshotTaskDetailActivity.this, detailBean.title, detailBean.h5_url, "normaltype"), 1009);
                    } else if (detailBean.isQRcode()) {
                        DialogUtils.showScreenCodeDialog(ScreenshotTaskDetailActivity.this, detailBean.title, detailBean.sub_name, detailBean.app_image, detailBean.small_program_image);
                    } else if (detailBean.isApkUrl()) {
                        startDownload(detailBean.android_url);
                    }
                }
                break;
            }
            case R.id.delete_iv: {
                // The delete button carries its holder as its plain tag, set in initViews.
                ScreenshotItemHolder item = (ScreenshotItemHolder) view.getTag();
                item.clearImage();
                updataSubmitBtnText();
                break;
            }
            case R.id.layout_choose_pic: {
                // Tasks that need an install block picking screenshots until the package exists on
                // the device.
                if (detailBean.isNeedInstall()) {
                    if (!DeviceInfoUtils.isPackageInstalled(detailBean.android_package)) {
                        post_btn.setVisibility(View.VISIBLE);
                        ToastUtils.show("请先安装打开应用再进行提交");
                        return;
                    }
                }
                // The holder is stored under R.id.tag1 by initViews. A row that already has an
                // image ignores the tap until it is deleted.
                ScreenshotItemHolder holder = (ScreenshotItemHolder) view.getTag(R.id.tag1);
                if (!holder.hasImage)
                    pickImage(holder);
                break;
            }
            case R.id.iv_kefu:
                DialogUtils.showContactOfficialDialog(this);
                break;
            case R.id.post_btn: {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String type;
                // needScreen "0" claims without screenshots once the app was opened; otherwise
                // inputs and screenshots are checked and uploaded.
                if (needScreen.equals("0")) {
                    if (!openedFlag.equals("0")) {
                        if (dailyId != null) {
                            //显示领取奖励 and 走领取奖励接口
                            if (status.equals("已完成")) {
                                type = TYPE_DAILY;
                            } else {
                                // Below the limit, minutes are rounded up: timeLimit 300 with 130
                                // s elapsed leaves 170 s, and 170/60+1 gives 3. An exact 120 s
                                // left also gives 3.
                                if (TimeUtils.getElapsedSeconds(startTime) >= timeLimit) {
                                    ((ScreenshotDetailPresenter) presenter).appInstallbyDailyId(dailyId);
                                } else {
                                    long left = timeLimit - TimeUtils.getElapsedSeconds(startTime);
                                    ToastUtils.show("请试玩" + (left / 60 + 1) + "分钟后再来提交");
                                }
                                // In this branch the daily install report replaces the coupon
                                // dialog.
                                return;
                            }
                        } else {
                            type = TYPE_COMMON;
                        }
                        // Shows the coupon choice when coupons exist, otherwise submits at once.
                        showDoubleCardDialog(type);
                    } else {
                        ToastUtils.show(!DeviceInfoUtils.isPackageInstalled(detailBean.android_package) ? "请先安装应用" : "打开应用后即可提交任务");
                    }
                } else {
                    if (detailBean.isNeedInstall()) {
                        if (!DeviceInfoUtils.isPackageInstalled(detailBean.android_package)) {
                            ToastUtils.show("请先安装应用");
                            return;
                        } else {
                            if (openedFlag.equals("0")) {
                                ToastUtils.show("请先打开应用再提交");
                                return;
                            }
                        }
                    }
                    // Values are rebuilt on every tap from the EditTexts collected by the adapter,
                    // keeping only non-blank trimmed text.
                    inputValues.clear();
                    for (EditText editText : inputViews) {
                        String s = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(s)) {
                            inputValues.add(s);
                        }
                    }
                    // Any blank field lowers the count below the number of keys, so one empty
                    // input blocks submission.
                    if (inputValues.size() < extraKeys.size()) {
                        ToastUtils.show("请填写完所有信息");
                        return;
                    }
                    // For example, with 3 required rows and 3 chosen images the upload starts; 2
                    // chosen gives the toast.
                    if (getLocalImagePaths().size() >= countRequiredImages()) {
                        uploadPending = true;
                        // The upload reuses the cached credentials. uploadPending makes
                        // showAliOssBean show the loading view.
                        showAliOssBean(ossBean);
                    } else {
                        ToastUtils.show("请先选择完截图");
                    }
                }
                break;
            }
            case R.id.layout_title_right: {
                // Daily tasks get the presenter-driven cancel dialog; other tasks get a reason
                // list that calls back showCancelTaskByReason.
                if (dailyId != null) {
                    DialogUtils.showCancelTaskDialog(this, "当前任务比较简单\n建议试玩高额任务", "继续试玩", "坚持放弃", (ScreenshotDetailPresenter) presenter, dailyId);
                } else {
                    // If the reasons have not arrived, the tap only requests them and the user
                    // must tap again.
                    if (cancelTypes.size() == 0) {
                        ((ScreenshotDetailPresenter) presenter).cancelType();
                        return;
                    }
                    DialogUtils.showCancelScreenshotReasonDialog(this, cancelTypes, this);
                }
                break;
            }
            case R.id.linear_teaching: {
                PicturesActivity.start(this, imageUrls, 0, linear_teaching);
                break;
            }
            case R.id.fail_btn: {//重试
                ((ScreenshotDetailPresenter) presenter).initData(getId());
                break;
            }
            case R.id.tv_redownload: {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Repeats the task's delivery method; for an APK it restarts the download from
                // scratch.
                if (detailBean.isH5Url()) {
                    startActivityForResult(WebviewActivity.createIntent(ScreenshotTaskDetailActivity.this, detailBean.title, detailBean.h5_url, "normaltype"), 1009);
                } else if (detailBean.isQRcode()) {
                    DialogUtils.showScreenCodeDialog(ScreenshotTaskDetailActivity.this, detailBean.title, detailBean.sub_name, detailBean.app_image, detailBean.small_program_image);
                } else if (detailBean.isApkUrl()) {
                    // Only a download started in this session can be removed and restarted.
                    if (downloadTask != null) {
                        DownloadManager.getInstance().removeTask(downloadTask);
                        startDownload(downloadUrl);
                    }
                }
                break;
            }

        }
    }

    private void showScreenshotDialog() {
        // Reached once every required upload has returned a URL.
        showDoubleCardDialog(TYPE_SCREENSHOT);
    }

    @Override
    public void showDoubleCard(DoubleCardBean bean) {
        if (!status.equals("重新上传")) {
            coupons.clear();
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i).can_use != null && bean.data.get(i).can_use.equals("1")) {
                    coupons.add(bean.data.get(i));
                }
            }
        }
    }

    @Override
    public void showDoubleCardDialog(String type) {
        List<CouponsBean> list = coupons;
        if (list != null && list.size() != 0) {
            DialogUtils.showCouponSelectDialog(this, coupons, rewardPrice, this, type);
            return;
        }
        if (type.equals(TYPE_SCREENSHOT)) {
            submitScreenshot("", "");
        } else if (type.equals(TYPE_DAILY)) {
            submitDaily("", "", rewardPrice);
        } else if (type.equals(TYPE_COMMON)) {
            submitCommon("", "", rewardPrice);
        }
    }

    @Override
    protected void onDestroy() {
        // The download is cancelled only when a detail was loaded, since downloadUrl comes from
        // it. The banner is destroyed after super.onDestroy.
        if (detailBean != null) {
            DownloadManager.getInstance().cancel(downloadUrl);
        }
        super.onDestroy();
        BannerAdLoader.getInstance().destroyBannerAd();
    }

    @Override
    public void onCountdownTick(int second) {
        String c = TimeUtils.formatSeconds(second);
        if (task_remain_tv != null) {
            task_remain_tv.setText(Html.fromHtml("请在<font color= #F64C0F>" + c + "</font>内完成"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (detailBean != null) {
            if (DeviceInfoUtils.isPackageInstalled(detailBean.android_package)) {
                download_btn.setText(AppConfig.btnOpenApp);
                if (isMeDownloaded.equals("1")) {
                    post_btn.setVisibility(View.VISIBLE);
                } else {
                    ((ScreenshotDetailPresenter) presenter).initData(getId());
                }
            }
        }
    }

    /**
     * Luban's get() compresses synchronously, which is why the caller runs this on the io
     * scheduler. Each upload's index matches the compressed file's position, and the upload
     * callbacks report that index.
     */
    private List compressAndUpload(OssUploader client, List list) throws IOException {
        List<File> result = Luban.with(this).load(list).get();
        for (int i = 0; i < result.size(); i++) {
            client.upload(this, i, result.get(i).getAbsolutePath(), this);
        }
        return result;
    }


    private void refreshImageList() {
        // Rebuilds every row from screenImages, so images already picked on the old rows are
        // dropped. The new map replaces the field only after all rows are built.
        layout_container.removeAllViews();
        Map<Integer, ScreenshotItemHolder> holderMap = new LinkedHashMap<>();
        for (int i = 0; i < screenImages.size(); i++) {
            ScreenshotItemHolder holder = new ScreenshotItemHolder();
            View view = View.inflate(this, R.layout.activity_upload_screenshot_list_item_lay, null);
            holder.initViews(view, this);
            holder.bind(i, screenImages.get(i));
            layout_container.addView(view);
            holderMap.put(i, holder);
        }
        this.holderMap = holderMap;
        updataSubmitBtnText();
    }

    /**
     * Only entries with a non-empty is_need_upload need an image: for 4 samples with 2 flagged,
     * the result is 2. The other rows are guide-only.
     */
    private int countRequiredImages() {
        if (screenImages == null)
            return 0;
        int result = 0;
        for (Screen_image si : screenImages) {
            if (!TextUtils.isEmpty(si.getIs_need_upload()))
                result++;
        }
        return result;
    }

    /**
     * Views and selection state for one screenshot row. requestCode is not set in bind or
     * initViews, so rows share its default 0, and currentHolder decides which row a result fills.
     */
    private class ScreenshotItemHolder {
        ImageView chosenImage;
        AutoHeightImageView sampleImage;
        RelativeLayout contentLayout;
        TextView serialText, guideText;
        View chooseBtn, addBtn, deleteBtn;
        RelativeLayout screenRelay;
        Screen_image screenImage;
        int position;
        public int requestCode;
        public String localPath;
        public boolean hasImage;

        private void openPreview(ArrayList list, int index, View view) {
            // Opens the preview of all sample images, starting at this row's index.
            PicturesActivity.start(ScreenshotTaskDetailActivity.this, list, index, sampleImage);
        }

        public void bind(int i, Screen_image screen) {
            this.screenImage = screen;
            this.position = i;
            // The serial is "0" plus the 1-based index: row 0 shows "01", and row 9 shows "010".
            serialText.setText("0" + (i + 1));
            guideText.setText(screen.remark == null ? "" : Html.fromHtml(screen.remark));
            Glide.with(getApplicationContext())
                    .load(screen.image)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            sampleImage.setImageDrawable(resource);
                        }
                    });
            // Guide-only rows hide the upload slot and centre the sample at a fixed 600 px width
            // with 30/20/30 px margins.
            if (TextUtils.isEmpty(screen.getIs_need_upload())) {
                screenRelay.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(30, 20, 30, 0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(lp);
            } else {
                screenRelay.setVisibility(View.VISIBLE);
            }

            // Each row gets the full URL list, so the preview can page through every sample, not
            // only its own.
            ArrayList list = new ArrayList<String>();
            for (int i1 = 0; i1 < screenImages.size(); i1++) {
                list.add(screenImages.get(i1).image);
            }
            sampleImage.setOnClickListener(view -> openPreview(list, i, view));
            addBtn.setVisibility(View.VISIBLE);
            chooseBtn.setBackgroundResource(R.mipmap.img_tjrwjt);
            updateDeleteVisibility();
        }

        public void updateDeleteVisibility() {
            deleteBtn.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        }

        /**
         * onClick finds the holder through these tags: R.id.tag1 on the pick button and the plain
         * tag on the delete button.
         */
        public void initViews(View r, View.OnClickListener onClickListener) {
            this.chosenImage = r.findViewById(R.id.iv_chosen);
            this.sampleImage = r.findViewById(R.id.iv_sample);
            this.contentLayout = r.findViewById(R.id.rl1);
            this.serialText = r.findViewById(R.id.tv_serial_number);
            this.guideText = r.findViewById(R.id.tv_guide);
            this.chooseBtn = r.findViewById(R.id.layout_choose_pic);
            this.deleteBtn = r.findViewById(R.id.delete_iv);
            this.addBtn = r.findViewById(R.id.btn_add_screenshot);
            chooseBtn.setOnClickListener(onClickListener);
            chooseBtn.setTag(R.id.tag1, this);
            deleteBtn.setOnClickListener(onClickListener);
            deleteBtn.setTag(this);
            screenRelay = r.findViewById(R.id.relay_screen);
            r.setTag(this);
            r.setOnClickListener(onClickListener);
        }

        /**
         * Returns true and shows the image when a path is set. A null path clears the row and
         * returns false, so the caller skips the counter update.
         */
        public boolean applyLocalImage() {
            if (localPath != null) {
                hasImage = true;
                Glide.with(MyApplication.getInstance().getAppContext())
                        .load(localPath).into(chosenImage);
                chooseBtn.setBackgroundResource(R.drawable.border_dfdfdf_1px);
                addBtn.setVisibility(View.GONE);
                updateDeleteVisibility();
                return true;
            } else {
                clearImage();
                ToastUtils.show("图片解析错误,请选择正确图片文件");
                return false;
            }
        }

        public void clearImage() {
            // localPath becomes "" rather than null, but hasImage false keeps the row out of
            // getLocalImagePaths.
            hasImage = false;
            localPath = "";
            chosenImage.setImageDrawable(null);
            addBtn.setVisibility(View.VISIBLE);
            chooseBtn.setBackgroundResource(R.mipmap.img_tjrwjt);
            updateDeleteVisibility();
        }
    }

    private void pickImage(ScreenshotItemHolder currentHolder) {
        // Stores the holder in a field because the pick result arrives later in onActivityResult.
        // The storage permission request comes before opening the picker.
        this.currentHolder = currentHolder;
        imagePicker = new com.jaiky.imagespickers.ImageConfig.Builder(new PickerImageLoader())
                .steepToolBarColor(getResources().getColor(R.color.public_orange))
                .titleBgColor(getResources().getColor(R.color.public_orange))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .requestCode(currentHolder.requestCode)
                .build();

        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::openImagePicker);
    }

    private void openImagePicker(Boolean granted) {
        // Matisse offers one JPEG, PNG or WEBP image and returns it under the holder's request
        // code.
        if (granted) {
            com.zhihu.matisse.Matisse.from(this)
                    .choose(com.zhihu.matisse.MimeType.of(com.zhihu.matisse.MimeType.JPEG, com.zhihu.matisse.MimeType.PNG, com.zhihu.matisse.MimeType.WEBP))
                    .theme(R.style.Matisse_Zhihu)
                    .countable(false)
                    .maxSelectable(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .forResult(currentHolder.requestCode);
        } else {
            ToastUtils.show("程序存储权限被拒绝，无法打开相册 ");
        }
    }

    @Override
    public void onUploadProgress(int i, long current, long total) {
        AppLog.logDebug("正在上传第" + (i + 1) + "张图片");
    }

    @Override
    public void onUploadFileSuccess(int i, String s, String success) {
        successUrls = successUrls + success + ",";
        if (successUrls.split("\\,").length == countRequiredImages()) {
            ((ScreenshotDetailPresenter) presenter).hideLoading();
            runOnUiThread(() -> showScreenshotDialog());
        }
    }

    @Override
    public void onUploadError(int i) {
        ((ScreenshotDetailPresenter) presenter).hideLoading();
        ToastUtils.show("上传第" + (i + 1) + "张图片时发生错误");
    }

    private void showUploadSuccessDialog(String hint) {
        // A non-cancellable dialog with a banner. Its commit button plays a rewarded video, and a
        // 3-second countdown runs on the tv_ok text, which closes the dialog and finishes the
        // activity when tapped.
        AlertDialog dialog = DialogUtils.createDialog(this);
        View view = DialogUtils.inflateDialogView(this, dialog, R.layout.dialog_upload_screenshot_success_urgent);
        this.uploadDialogButton = view.findViewById(R.id.btn_commit);
        TextView textView = view.findViewById(R.id.tv1);
        FrameLayout bannerContainer = view.findViewById(R.id.flBannerContainer);
        CountDownTextView countDownTextView = view.findViewById(R.id.tv_ok);
        BannerAdLoader.getInstance().showBanner(this, bannerContainer);
        dialog.setOnDismissListener(dialog1 -> onDialogDismiss(bannerContainer, dialog1));
        textView.setText(hint);
        uploadDialogButton.setOnClickListener(v -> showRewardAd(v));
        countDownTextView.startCountDown(3, new CountDownListener() {
            @Override
            public void onCountdownTick(int second) {
                String c = TimeUtils.formatSeconds(second);
                if (countDownTextView != null) {
                    // Only the last character of the formatted time is shown, which is enough for
                    // a count from 3.
                    countDownTextView.setText("好哒，我知道了~(" + c.substring(c.length() - 1) + "s)");
                }
            }

            @Override
            public void onCountdownFinish() {
                if (countDownTextView != null) {
                    countDownTextView.setText("好哒，我知道了~");
                }
            }
        });
        countDownTextView.setOnClickListener(v -> dismissAndFinish(dialog, v));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private static void onDialogDismiss(FrameLayout fl, DialogInterface i) {
        // Releases the dialog's banner when the dialog closes for any reason.
        BannerAdLoader.getInstance().destroyBannerAd();
        fl.setVisibility(View.GONE);
    }

    private void dismissAndFinish(AlertDialog dialog, View v) {
        DialogUtils.dismissIfShowing(this, dialog);
        finish();
    }

    private void showRewardAd(View v) {
        // The ad placement key is "quickly_" plus the task id. This activity receives the result
        // through watchVideoSuccess.
        AdLoader.getInstance().showVideoAdWithCodeId(this, this, "quickly_" + getId(), "YOUR_REWARD_VIDEO_CODE_ID");
    }

    @Override
    public void watchVideoSuccess() {
        if (uploadDialogButton != null) {
            uploadDialogButton.setText("任务加急审核中");
            uploadDialogButton.setBackgroundResource(R.drawable.shape_dialog_screenshot_bt_un_bg);
            uploadDialogButton.setEnabled(false);
        }
    }

    @Override
    public void showDataDetail(ScreenshotDetailBean detailbean) {
        // Ends the pull-to-refresh even when the detail is null.
        smartRefreshLayout.finishRefresh();
        if (detailbean == null) {
            return;
        }
        this.detailBean = detailbean;
        downloadUrl = detailbean.android_url;
        // The redownload link is shown only for install tasks whose package is missing, and hidden
        // for tasks with no install.
        if (detailbean.isNeedInstall()) {
            if (!DeviceInfoUtils.isPackageInstalled(detailbean.android_package)) {
                tv_redownload.setVisibility(View.VISIBLE);
            }
        } else {
            tv_redownload.setVisibility(View.INVISIBLE);
        }
        if (dailyId != null) {
            startTime = detailbean.user_start_at;
        } else {
            startTime = detailbean.daily_created_at;
        }
        // Extra keys are replaced only when the new detail has some; an empty list leaves the
        // previous ones.
        if (detailbean.extra_keys != null && detailbean.extra_keys.size() > 0) {
            layout_extra_param.setVisibility(View.VISIBLE);
            extraKeys.clear();
            extraKeys.addAll(detailbean.extra_keys);
            paramAdapter.notifyDataSetChanged();
        }
        BannerAdLoader.getInstance().loadBannerAd(this, bannerContainer, AdConfig.getBannerWidth(this), 0, "YOUR_BANNER_CODE_ID");
        Glide.with(getApplicationContext()).load(detailbean.app_image).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(icon_iv);
        name_tv.setText(detailbean.title);
        rewards_tv.setText(detailbean.price + "元");

        // Daily tasks with several rule days show the total reward: price plus rewardRate for each
        // extra day. With price "1.50", 3 rules and a rate of 0.3, that is 1.50 + 0.6, shown as
        // "2.10元".
        if (dailyId != null && detailbean.rule.size() > 1) {
            double totalPrice = Double.parseDouble(detailbean.price);
            totalPrice += (AppConfig.rewardRate * (detailbean.rule.size() - 1));
            rewards_tv.setText(new DecimalFormat("#0.00").format(totalPrice) + "元");
        }
        // The play description appears only for non-daily tasks that have one.
        if (!TextUtils.isEmpty(detailbean.screen_desc) && TextUtils.isEmpty(dailyId)) {
            expandable_text.setText(detailbean.screen_desc);
        } else {
            linear_play_exp.setVisibility(View.GONE);
        }
        alertMessage = detailbean.alert_msg;
        isMeDownloaded = detailbean.is_me_down;
        // getDay 0 or below becomes 1, so rule.get(day - 1) reads the first rule.
        day = Math.max(detailbean.getDay(), 1);
        ruleAdapter = new ScreenshotRuleAdapter(R.layout.adapter_screenshot_rule, detailbean.rule, day);
        recycleView.setAdapter(ruleAdapter);
        if (detailbean.rule == null || detailbean.rule.size() == 0) {
            recycleView.setVisibility(View.GONE);
        }
        // Without tutorial images the teaching entry is hidden.
        if (detailbean.screen_ad_process != null && detailbean.screen_ad_process.size() != 0) {
            imageUrls.clear();
            for (int i = 0; i < detailbean.screen_ad_process.size(); i++) {
                imageUrls.add(detailbean.screen_ad_process.get(i).image);
            }
        } else {
            linear_teaching.setVisibility(View.GONE);
        }
        // An intent play_time wins; install_expire_time is used only when none was passed.
        if (playTime == -1) {
            try {
                playTime = Long.parseLong(detailbean.install_expire_time);
            } catch (Exception e) {
            }
        }
        // day is treated as 1-based: day 1 reads rule[0]; a missing or bad day (0) reads the first
        // rule, as getRuleId does. timeLimit is in seconds, because it is compared with
        // getElapsedSeconds.
        if (detailbean.rule == null || detailbean.rule.size() == 0) {
            return;
        }
        timeLimit = Long.parseLong(detailbean.rule.get(day - 1).play_time);

        rewardPrice = detailbean.rule.get(day - 1).reward_price;
        status = detailbean.rule.get(day - 1).status;

        // Coupons are fetched for every status except "重新上传".
        if (!status.equals("重新上传")) {
            ((ScreenshotDetailPresenter) presenter).getDoubleCard(getId());
        }

        if (dailyId != null) {
            needScreen = detailbean.rule.get(day - 1).need_screen;
            // For daily tasks, "未开始" and "未接受" count as claimable; any other status shows the
            // cancel action.
            if (status.equals("未开始") || status.equals("未接受")) {
                isRobbable = "1";
                btn_head_layout_right.setVisibility(View.GONE);
            } else {
                btn_head_layout_right.setVisibility(View.VISIBLE);
                isRobbable = "0";
                if (status.equals("已完成")) {
                    post_btn.setText(claimText);
                    post_btn.setBackgroundResource(R.drawable.shape_post_yellow_bg);
                } else if (status.equals("已接受")) {
                    if (isMeDownloaded.equals("0")) {
                        ((ScreenshotDetailPresenter) presenter).isDownTask(getId());
                        ((ScreenshotDetailPresenter) presenter).adInstall(getId());
                        ((ScreenshotDetailPresenter) presenter).appInstall(detailbean.title, detailbean.android_package);
                    }
                }
            }
        } else {
            // Non-daily tasks need screenshots exactly when is_sign is "0": is_sign "0" gives
            // needScreen "1".
            needScreen = detailbean.rule.get(day - 1).is_sign.equals("0") ? "1" : "0";
            isRobbable = detailbean.is_rob;
            btn_head_layout_right.setVisibility(detailbean.is_rob.equals("0") ? View.VISIBLE : View.GONE);

            // Only "进行中" and "重新上传" go on. Any other status disables download_btn with the status
            // as its label and stops here, so no screenshot rows are built.
            if ("进行中".equals(status) || status.equals("重新上传")) {

            } else {
                download_btn.setText(status);
                download_btn.setBackgroundResource(R.drawable.shape_btn_gray);
                download_btn.setEnabled(false);
                return;
            }
        }
        // The app is installed but not recorded for this user. The install is reported and
        // flagged, which stops later cancel callbacks from finishing the screen behind the failure
        // dialog.
        if (isMeDownloaded.equals("0") && DeviceInfoUtils.isPackageInstalled(detailbean.android_package)) {
            ((ScreenshotDetailPresenter) presenter).appHasDownInOther(getId());
            isInstalledElsewhere = true;
            DialogUtils.showTaskFailedWithCallbackDialog(this, "任务失败", "您已通过其他平台安装此应用，将无法获得奖励", true);
        } else {
            task_remain_tv.setText(Html.fromHtml("任务剩余<font color= #F64C0F>" + detailbean.task_count + "</font>份"));
            // A claimable task is claimed automatically as soon as the detail loads.
            if (isRobbable.equals("1")) {  //可以报名
                if (dailyId != null) {
                    //走领取接口
                    ((ScreenshotDetailPresenter) presenter).robScreenshotTaskbyDailyId(dailyId);
                } else {
                    //走报名接口
                    ((ScreenshotDetailPresenter) presenter).robScreenshotTask(getId());
                }
            } else {//不可以报名

                //第一天
                if (detailbean.getDay() == 1 && !status.equals("已完成")) {
                    task_remain_tv.startCountDown(playTime, this);
                }

                if (detailbean.isQRcode()) {
                    DialogUtils.showScreenCodeDialog(ScreenshotTaskDetailActivity.this, detailbean.title, detailbean.sub_name, detailbean.app_image, detailbean.small_program_image);
                }
                // Install tasks show post_btn only once the package is installed; tasks without an
                // install show it at once.
                if (detailbean.isNeedInstall()) {
                    if (!DeviceInfoUtils.isPackageInstalled(detailbean.android_package)) {
                    } else {
                        download_btn.setText(AppConfig.btnOpenApp);
                        post_btn.setVisibility(View.VISIBLE);
                    }
                } else {
                    post_btn.setVisibility(View.VISIBLE);
                }

            }
        }
        // Status is already set here, which updataSubmitBtnText inside refreshImageList reads to
        // decide the label.
        screenImages.clear();
        screenImages.addAll(detailbean.screen_image);
        if (needScreen.equals("0") && status.equals("已完成")) {
            post_btn.setText(claimText);
            post_btn.setBackgroundResource(R.drawable.shape_post_yellow_bg);
            post_btn.setVisibility(View.VISIBLE);
        }
        refreshImageList();


        // Daily tasks always show post_btn and recheck the download and install state.
        if (dailyId != null) {
            post_btn.setVisibility(View.VISIBLE);
            refreshTaskState();
        }
    }


    private void refreshTaskState() {
        // Runs after a claim or a daily load. An unrecorded download triggers the presenter
        // checks, and an install task either shows the open label or starts the APK download.
        if (isMeDownloaded.equals("0")) {
            ((ScreenshotDetailPresenter) presenter).isDownTask(getId());
            ((ScreenshotDetailPresenter) presenter).adInstall(getId());
            ((ScreenshotDetailPresenter) presenter).appInstall(detailBean.title, detailBean.android_package);
        }
        if (detailBean.isNeedInstall()) {
            if (DeviceInfoUtils.isPackageInstalled(detailBean.android_package)) {
                download_btn.setText(AppConfig.btnOpenApp);
            } else {
                if (detailBean.isApkUrl()) {
                    startDownload(detailBean.android_url);
                }
            }
        } else {
            //需要手动提交任务
            post_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCountdownFinish() {
        if (day > 1) {
            return;
        }
        DialogUtils.showTaskFailedDialog(this, "任务失败", "未在规定时间内完成任务，将无法获得奖励", this);
    }

    @Override
    public void showCancelType(List<String> typeName) {
        cancelTypes.clear();
        cancelTypes.addAll(typeName);
    }

    @Override
    public void showCancelTaskByReason(int id, String content) {
        // Reason ids 1 and 2 are treated as feedback; any other id cancels normally. The id is
        // sent as a string.
        feedbackPending = false;
        switch (id) {
            case 1:
            case 2:
                feedbackPending = true;
                break;
        }
        ((ScreenshotDetailPresenter) presenter).cancelScreenshotTask(getId(), id + "", content);
    }

    @Override
    public void showCancelSuccess() {
        // After a normal cancel the screen closes together with any open DailyTaskDetailActivity,
        // unless the task failed for an install made elsewhere.
        if (feedbackPending) {
            DialogUtils.showTaskFailedWithCallbackDialog(this, "温馨提示", "系统已收到您的反馈，请半小时后再来领取~", true);
        } else {
            if (!isInstalledElsewhere) {
                finish();
                ActivityStack.getInstance().finishActivity(DailyTaskDetailActivity.class);
            }
        }
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showIsDownSuccess() {
        // Recording the download makes onResume show post_btn instead of reloading.
        isMeDownloaded = "1";
    }

    @Override
    public void showHasDownSuccess() {
        if (TextUtils.isEmpty(dailyId)) {
            if (!isInstalledElsewhere) {
                finish();
            }
        } else {
            ((ScreenshotDetailPresenter) presenter).cancelScreenshotTaskbyDailyId(dailyId);
        }
    }

    @Override
    public void showTaskSuccess(String message) {
        String mess = "温馨提示：请不要卸载<font color=\"#f4551e\">" + detailBean.title + ",30日</font>内还会获得<font color=\"#f4551e\">" + detailBean.title + "</font>的赚钱任务";
        DialogUtils.showScreenshotRewardDialog(this, mess, message);
    }

    @Override
    public void showTaskNoTime() {
        isInstalledElsewhere = false;
        if (TextUtils.isEmpty(dailyId)) {
            ((ScreenshotDetailPresenter) presenter).cancelScreenshotTask(getId(), "3", "未在规定时间内完成任务");
        } else {
            ((ScreenshotDetailPresenter) presenter).cancelScreenshotTaskbyDailyId(dailyId);
        }
    }

    @Override
    public void showAliOssBean(AliyunOssBean aliOssBean) {
        if (aliOssBean == null)
            return;
        this.ossBean = aliOssBean;
        successUrls = "";
        OssUploader client = OssUploader.create(aliOssBean.accesskeyid, aliOssBean.accesskeysecret, aliOssBean.securitytoken, aliOssBean.endpoint, aliOssBean.bucket, aliOssBean.domain, aliOssBean.dirname);
        if (uploadPending) {
            ((ScreenshotDetailPresenter) presenter).showLoading();
            uploadPending = false;
        }
        // The image paths are read on the calling thread when just() runs; only compression and
        // upload move to the io scheduler.
        Observable.just(getLocalImagePaths()).observeOn(io.reactivex.schedulers.Schedulers.io()).map((s) -> compressAndUpload(client, s)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(r -> {
        }, e -> {
            ((ScreenshotDetailPresenter) presenter).hideLoading();
            ToastUtils.show("图片上传错误，请重新选择上传图片");
        });
    }

    @Override
    public void submitCommon(String exposure_id, String click_id, String reward_price) {
        ((ScreenshotDetailPresenter) presenter).submitTask(getId(), getRuleid(), exposure_id, click_id, reward_price);
    }

    @Override
    public void submitDaily(String exposure_id, String click_id, String reward_price) {
        ((ScreenshotDetailPresenter) presenter).submitTaskByDailyId(dailyId, exposure_id, click_id, reward_price);
    }

    @Override
    public void submitScreenshot(String exposure_id, String click_id) {
        if (getSuccessImageUrl().isEmpty()) {
            ToastUtils.show("图片上传错误，请重新选择上传图片");
            return;
        }
        String treeDataId;
        if (TextUtils.isEmpty(dailyId)) {
            treeDataId = getRuleid();
        } else {
            treeDataId = dailyId;
        }
        ((ScreenshotDetailPresenter) presenter).submitScreenshot(getId(), treeDataId, inputValues, extraKeys, getSuccessImageUrl(), exposure_id, click_id);
    }

    @Override
    public void showRobFaild(String error) {
        if (error.contains("抢完")) {
            DialogUtils.showTaskFailedWithCallbackDialog(this, "温馨提示", "该任务已被抢完，去看看其他任务吧", true);
        }
        if (error.equals("任务已经领取")) {
            isRobbable = "0";
        }
        if (error.equals("还有待完成的试玩任务")) {
            Snackbar.make(download_btn, "还有待完成的试玩任务", Snackbar.LENGTH_INDEFINITE)
                    .setAction("去完成", view -> goToMain(view))
                    .setActionTextColor(MyApplication.getInstance().getResources()
                            .getColor(R.color.white)).show();
        }
    }

    private void goToMain(View view) {
        MainActivity.start(this);
    }

    @Override
    public void showRobSuccess() {
        String showType;
        if (detailBean.isNeedInstall()) {
            showType = "need_install";
        } else {
            showType = "unneed_install";
        }
        if (needScreen.equals("0")) {
            showType = "onlyopen";
        }
        DialogUtils.showRobScreenshotSuccessDialog(this, detailBean, showType);
        task_remain_tv.startCountDown(playTime, this);
        isRobbable = "0";
        btn_head_layout_right.setVisibility(View.VISIBLE);
        refreshTaskState();
    }

    @Override
    public void startDownload(String url) {
        DownloadManager.getInstance().download(url, new DownloadObserver().bindTextView(download_btn).setListener(new DownloadListener() {
            @Override
            public void onTaskCreated(DownloadInfo info) {
                downloadTask = info;
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(String path) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
        download_btn.setEnabled(false);
    }

    @Override
    public void downloadSuccess() {
        post_btn.setText(claimText);
        post_btn.setBackgroundResource(R.drawable.shape_post_yellow_bg);
        status = "已完成";
    }

    @Override
    public void downloadSuccess(int progress) {
    }


    @Override
    public void uploadSuccess() {
        task_remain_tv.stopCountDown();
        showUploadSuccessDialog(alertMessage);
    }

    /**
     * Filled on each post_btn tap and passed to submitScreenshot with extraKeys.
     */
    List<String> inputValues = new ArrayList<>();
    /**
     * EditTexts collected while the adapter binds rows; its order follows binding order.
     */
    private List<EditText> inputViews = new ArrayList<>();

    /**
     * Lists one labelled input per extra key and records each row's EditText for post_btn to read.
     */
    private class ExtraKeysAdapter extends BaseQuickAdapter<ScreenshotDetailBean.extra_keys, BaseViewHolder> {

        public ExtraKeysAdapter(int layoutResId, List<ScreenshotDetailBean.extra_keys> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, ScreenshotDetailBean.extra_keys item) {
            helper.setText(R.id.tv_desc, item.desc + ":");
            EditText editText = helper.getView(R.id.et_value);
            // Capped at the key count so that re-binding does not add the same field twice; the
            // first views bound are the ones read.
            if (inputViews.size() < extraKeys.size()) {
                inputViews.add(editText);
            }
        }
    }

    @Override
    public void updataSubmitBtnText() {
        int count = 0;
        if (holderMap != null)
            for (Map.Entry<Integer, ScreenshotItemHolder> entry : holderMap.entrySet()) {
                ScreenshotItemHolder v = entry.getValue();
                if (v.hasImage)
                    count++;
            }
        if (status.equals("已完成"))
            return;
        if (countRequiredImages() == 0) {
            post_btn.setText(submitText);
        } else {
            post_btn.setText(submitText + "(" + count + "/" + countRequiredImages() + ")");
        }
    }
}
