/*
 * Runs the launch screen: it asks for phone-state and storage permissions, checks for an app
 * update, shows a splash ad, then opens the main page or the WeChat login. A 3000 ms handler
 * message acts as a fallback that navigates if no ad result has come. The ad callbacks, the ad's
 * skip or time-over, and a return from the stopped state can also navigate. navigateAfterSplash is
 * the single exit: it refuses while updateType is "1" or "2", and its navigated flag lets only the
 * first caller leave. adNative is created on permission grant and must exist before loadSplashAd
 * runs.
 */
package com.welrero.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrero.R;
import com.welrero.api.UpdateDialog;
import com.welrero.application.AdSdkHelper;
import com.welrero.application.AppConfig;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.UpdateBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.presenter.UpdatePresenter;
import com.welrero.mvp.view.UpdateView;
import com.welrero.utils.AppLog;
import com.welrero.utils.DeviceInfoUtils;
import com.welrero.utils.SafeHandler;
import com.welrero.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * The flow runs from initData to the permission result. That result starts the 3 s fallback and
 * the update check, and bus event 101010 loads the ad. Every path ends in navigateAfterSplash.
 */
public class SplashActivity extends BaseActivity implements UpdateView, SafeHandler.MessageListener {

    /**
     * SafeHandler calls back onMessage on this activity; message 1 is the only one posted.
     */
    private final SafeHandler delayHandler = new SafeHandler(this);
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    private boolean wasStopped = false;
    private String updateType;
    private UpdateDialog updateHelper;
    /**
     * Index 0 must stay READ_PHONE_STATE: onPermissionResult reacts only to permissions[0] and
     * ignores the results for the two storage permissions.
     */
    private String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private boolean adFinished;
    private boolean navigated;

    protected UpdatePresenter newUpdatePresenter() {
        return new UpdatePresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newUpdatePresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private void onPermissionResult(Permission permission) {
        if (permission.name.equalsIgnoreCase(permissions[0])) {
            if (permission.granted) {
                AppLog.logDebug("checkPermissionRequestEach--:-READ_PHONE_STATE-:" + "true");

                String primaryImei = AppConfig.getPrimaryImei();
                String secondaryImei = AppConfig.getSecondaryImei();
                String deviceId = AppConfig.getDeviceId();
                if (Build.VERSION.SDK_INT <= 28) {//仅在 Android 9 及以下检查设备码
                    // At least one of the device id and the two IMEIs must be non-empty, or the
                    // app shows a toast and closes.
                    if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(primaryImei) && TextUtils.isEmpty(secondaryImei)) {
                        ToastUtils.show("读取设备识别码异常，请检查是否开启读取设备码权限");
                        finish();
                        return;
                    }
                }

                adNative = AdSdkHelper.getAdManager().createAdNative(this);
                // The fallback and the update check start only after the phone permission is
                // granted; a denial closes the app before either is scheduled.
                delayHandler.sendEmptyMessageDelayed(1, 3000L);
                ((UpdatePresenter) presenter).update();
            } else {
                ToastUtils.showLong("趣玩会需要开启读取电话权限，您是否允许？在设置-应用-趣玩会-权限中开启电话权限，以正常读取设备码");
                finish();
            }
        }
    }


    private void navigateAfterSplash() {
        // While updateType is "1" or "2", every navigation attempt is ignored; only bus event
        // 101010, which sets updateType to null, lifts this.
        if (updateType != null && updateType.equals("1")) {
            return;
        }
        if (updateType != null && updateType.equals("2")) {
            return;
        }
        // Several callbacks can reach this point (fallback, ad error, timeout, skip, time-over,
        // onResume); the flag lets only the first one start the next screen.
        if (navigated) {
            return;
        }
        navigated = true;

        // Logged-in users open the main activity at page 0 and others the WeChat login; the splash
        // finishes either way.
        if (UserInfo.isLogined()) {
            MainActivity.startAtPage(this, 0);
        } else {
            WXLoginActivity.start(this);
        }
        finish();
    }

    private void requestPermissions() {
        // requestEach emits one Permission per requested name, so onPermissionResult runs three
        // times, once for each entry of permissions.
        new RxPermissions(this).requestEach(permissions).subscribe((Consumer<Permission>) permission -> onPermissionResult(permission));
    }

    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The final argument, 3000, is the load timeout in milliseconds, after which onTimeout
        // navigates.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                adFinished = true;
                navigateAfterSplash();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Once an ad arrives, the handler fallback is cancelled, so leaving the splash is
                // left to the ad's skip or time-over callbacks, the missing-view branch below, or
                // onResume.
                adFinished = true;
                delayHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                if (view != null && mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    //把开屏广告的View添加到容器中

                    mSplashContainer.addView(view);
                } else {
                    // Without a splash view or a container there is nothing to show, so navigation
                    // happens at once.
                    navigateAfterSplash();
                }
                //注册开屏广告的点击事件
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        navigateAfterSplash();
                    }

                    @Override
                    public void onAdTimeOver() {
                        navigateAfterSplash();
                    }
                });

                // A download listener is attached only when the ad's interaction type is 4.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {

                        }

                        @Override
                        public void onInstalled(String s, String s1) {

                        }
                    });

                }
            }

            @Override
            public void onTimeout() {
                adFinished = true;
                navigateAfterSplash();
            }

        }, 3000);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        if (!isTaskRoot()) {
            //不是任务栈的根且由桌面图标启动时，直接结束当前activity
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if ((intent.hasCategory(Intent.CATEGORY_LAUNCHER)) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // updateHelper is created before the permission request because initUpdateData uses it
        // once the update check returns.
        updateHelper = new UpdateDialog(false, this);
        requestPermissions();
    }


    @Override
    public void onMessage(Message message) {
        // Message 1 is the 3 s fallback; it navigates only while no ad callback has set
        // adFinished.
        if (message.what == 1) {
            if (!adFinished) {
                navigateAfterSplash();
            }
        }
    }

    @Override
    protected void onBusEvent(EventBusBaseBean event) {
        super.onBusEvent(event);
        if (event.getCode() == 101010) {
            // No update, or the optional update's dialog was closed: nothing holds the splash any more.
            updateType = null;
            loadSplashAd();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void updateError(String errmsg) {
        // A failed update check shows the error and closes the app without navigating.
        ToastUtils.show(errmsg);
        finish();
    }

    @Override
    public void initUpdateData(UpdateBean updateBean) {
        if (DeviceInfoUtils.isClearTokenEnabled(this)) {//需要清空token
            UserInfo.invalidUserInfo();
            DeviceInfoUtils.clearLoginToken(this, false);
        }
        // Stored first so that, for types "1" and "2", any later navigation attempt is held back.
        this.updateType = updateBean.update_type;
        // An empty maintain value, or any value other than "1", goes through the normal update
        // check; only "1" shows the maintenance dialog.
        if (TextUtils.isEmpty(updateBean.maintain) || !updateBean.maintain.equals("1")) {
            updateHelper.checkUpdate(this, updateBean);
        } else {    //本版本不可用的提示
            delayHandler.removeCallbacksAndMessages(null); // the fallback must not lead past the maintenance dialog
            updateHelper.showMaintenanceDialog(this, updateBean);
        }
    }


    @Override
    protected void onResume() {
        // wasStopped is only set in onStop, so this runs when the user returns after the splash
        // was stopped; it cancels the fallback and tries to leave at once.
        if (wasStopped) {
            delayHandler.removeCallbacksAndMessages(null);
            navigateAfterSplash();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }


}
