/*
 * Requests ads through the openadsdk SDK obtained from AdSdkHelper and shows them in the given
 * activity. There are two kinds: an express native ad rendered into a FrameLayout, and reward
 * videos whose outcome is reported to a WatchVideoView or WatchScratchVideoView. A single lazily
 * created instance holds the current express ad, a download flag and a bar-click counter that both
 * reward flows share. loadExpressAd keeps one express ad at a time: it destroys the previous one
 * on each new load and registers a lifecycle callback that destroys the ad along with its
 * activity. Each reward call builds its slot from a flag and an optional slot id, then shows the
 * video as soon as it loads.
 */
package com.welrero.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welrero.application.AdSdkHelper;
import com.welrero.application.AppConfig;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.view.WatchScratchVideoView;
import com.welrero.mvp.view.WatchVideoView;
import com.welrero.widget.DislikeDialog;

import java.util.List;

public class AdLoader {
    /**
     * Flag value that showScratchVideoAd and showVideoAdWithCodeId replace with "media_extra"
     * before sending it as the slot's media extra. Every other flag, including the three below, is
     * sent as it is.
     */
    public static String signType = "sign";
    public static String signMoneyType = "sign_money";
    public static String dailyType = "daily";
    public static String gameWebType = "game_web";
    /**
     * Created on the first getInstance call. Every caller then shares the same express ad,
     * download flag and click count.
     */
    private static AdLoader singleton;
    /**
     * The first onDownloadActive of any listener in this class sets it to true. Only the
     * reward-video listeners set it back to false, in onIdle.
     */
    boolean downloading = false;
    /**
     * Counts video-bar clicks across both reward flows. Only showVideoAdWithCodeId passes the
     * count on to its view, and resetClickCount sets it back to 0.
     */
    int videoAdClickCount = 0;
    /**
     * The express ad that loadExpressAd currently shows. It is null before the first load and
     * after its activity has been destroyed.
     */
    private TTNativeExpressAd expressAd;

    public static AdLoader getInstance() {

        if (singleton == null) {
            singleton = new AdLoader();
        }
        return singleton;
    }

    /**
     * Wires a loaded express ad to its container. The view is placed only when rendering succeeds,
     * the SDK dislike callback clears the container, and a download listener is added only when
     * the ad's interaction type is download.
     */
    private void bindExpressAd(TTNativeExpressAd ad, Activity activity, FrameLayout container) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps at most one ad view in the container when a new ad renders
                // into a container that still holds the previous one.
                container.removeAllViews();
                container.addView(view);
            }
        });
        // Passing false selects the SDK dislike callback rather than the custom DislikeDialog.
        setupDislike(ad, false, activity, container);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // This listener only sets the flag and nothing here clears it. After an express-ad
                // download starts, the flag stays true until a reward-video listener's onIdle
                // runs.
                if (!downloading) {
                    downloading = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });

    }

    /**
     * Installs a dislike handler that empties the container when the user dismisses the ad. With
     * isCustom true it builds a DislikeDialog from the ad's filter words, and installs nothing
     * when that list is null or empty. With isCustom false it uses the SDK callback tied to the
     * activity.
     */
    private void setupDislike(TTNativeExpressAd ad, boolean isCustom, Activity activity, FrameLayout container) {

        if (isCustom) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(activity, words);
            dislikeDialog.setFilterWordListener(new DislikeDialog.FilterWordListener() {

                @Override
                public void onFilterWordSelected(FilterWord filterWord) {
                    container.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    container.removeAllViews();

                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Requests one express ad for the container. A load error empties the container. A null or
     * empty result leaves both the container and the current expressAd untouched.
     */
    public void loadExpressAd(Activity activity, FrameLayout container) {

        TTAdNative mTTAdNative = AdSdkHelper.getAdManager().createAdNative(activity);
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(activity);
        float expressViewWidth = 320;
        float expressViewHeight = 176;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945333708")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
                AppLog.logDebug(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
                if (ad == null || ad.size() == 0) {
                    return;
                }
                // The previous ad is destroyed before it is replaced, so only the newest express
                // ad stays alive. Its own lifecycle callback later finds that expressAd has
                // changed and does not destroy it a second time.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ad.get(0);
                // Registered before rendering, so the ad is released even if the activity is
                // destroyed before onRenderSuccess arrives.
                releaseOnDestroy(activity, expressAd);
                // Listeners are bound before render() so that the render-success callback that
                // adds the view is already in place.
                bindExpressAd(expressAd, activity, container);
                expressAd.render();
            }
        });
    }

    /**
     * Destroys the ad when its activity is destroyed, unless a later load already replaced it.
     */
    private void releaseOnDestroy(Activity activity, TTNativeExpressAd ad) {
        // One callback is registered per load. Example: two loads in the same activity register
        // two callbacks. On destroy, the first callback sees that expressAd no longer holds its ad
        // (the second load already destroyed it) and only unregisters. The second callback
        // destroys the current ad and sets the field to null.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // The application sends these events for every one of its activities, so events
                // from any activity other than the captured one are ignored by reference
                // comparison.
                if (destroyed != activity) {
                    return;
                }
                // Unregistering first makes the callback one-shot, so the application does not
                // hold it, or the activity it captures, after this destroy.
                destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (expressAd == ad) {
                    ad.destroy();
                    expressAd = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    /**
     * Loads a reward video and shows it as soon as it loads. flag must be non-null because equals
     * is called on it. A verified reward calls watchScratchVideoSuccess, and closing the ad calls
     * videoClose with closeTag. Both calls are skipped when the view is null.
     */
    public void showScratchVideoAd(Activity activity, WatchScratchVideoView watchVideoview, String flag, String rainbowSlotCodeId, String closeTag) {
        //展示广告，并传入广告展示的场景
        if (flag.equals(signType)) {
            flag = "media_extra";
        }
        String slotCode;

        // TextUtils.isEmpty treats null and "" alike, so either one selects the default slot from
        // AppConfig.
        if (TextUtils.isEmpty(rainbowSlotCodeId)) {
            slotCode = AppConfig.adSlotId;
        } else {
            slotCode = rainbowSlotCodeId;
        }
        TTAdManager adManager = AdSdkHelper.getAdManager();
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(activity);
        // UserInfo.getUserInfo() must return a user at this point, since getId is called on it
        // while the slot is built.
        adManager.createAdNative(activity)
                .loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(slotCode)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(1)  //奖励的数量
                        .setUserID(UserInfo.getUserInfo().getId())//用户id
                        .setMediaExtra(flag) //附加参数
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AppLog.logDebug("code:" + code + "\nmessage:" + message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ad.setShowDownLoadBar(false);

                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {
                                // The click is counted even though this flow never reports the
                                // count to its view. showVideoAdWithCodeId reads the same shared
                                // counter.
                                if (watchVideoview != null) {
                                    videoAdClickCount++;
                                }
                            }

                            @Override
                            public void onAdClose() {
                                AppLog.logDebug("onAdClose");
                                if (watchVideoview != null) {
                                    watchVideoview.videoClose(closeTag);
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                AppLog.logDebug("onVideoComplete");

                            }

                            @Override
                            public void onVideoError() {
                                AppLog.logDebug("onVideoError");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                                AppLog.logDebug("verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName);
                                // Only a verified reward reaches the view. An unverified one is
                                // logged and otherwise ignored.
                                if (rewardVerify) {
                                    if (watchVideoview != null) {
                                        watchVideoview.watchScratchVideoSuccess();
                                    }

                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                AppLog.logDebug("onSkippedVideo");
                            }
                        });

                        // This listener shares the singleton's downloading flag with every other
                        // listener in the class. onIdle clears it and onDownloadActive only sets
                        // it, so the flag shows whether a download has been reported active since
                        // the last idle event.
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                downloading = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!downloading) {
                                    downloading = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            }
                        });
                        //展示广告
                        ad.showRewardVideoAd(activity);

                    }

                    @Override
                    public void onRewardVideoCached() {

                    }
                });
    }

    /**
     * Passes an empty slot id, which selects AppConfig.adSlotId in showVideoAdWithCodeId.
     */
    public void showVideoAd(Activity activity, WatchVideoView watchVideoview, String flag) {
        showVideoAdWithCodeId(activity, watchVideoview, flag, "");
    }

    /**
     * Makes the same request as showScratchVideoAd but reports to a WatchVideoView. Verified
     * rewards call watchVideoSuccess, video-bar clicks call downloadSuccess with the running click
     * count, and closing the ad only logs.
     */
    public void showVideoAdWithCodeId(Activity activity, WatchVideoView watchVideoview, String flag, String rainbowSlotCodeId) {
        //展示广告，并传入广告展示的场景
        if (flag.equals(signType)) {
            flag = "media_extra";
        }
        String slotCode;

        if (TextUtils.isEmpty(rainbowSlotCodeId)) {
            slotCode = AppConfig.adSlotId;
        } else {
            slotCode = rainbowSlotCodeId;
        }
        TTAdManager adManager = AdSdkHelper.getAdManager();
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(activity);
        adManager.createAdNative(activity)
                .loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(slotCode)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(1)  //奖励的数量
                        .setUserID(UserInfo.getUserInfo().getId())//用户id
                        .setMediaExtra(flag) //附加参数
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        AppLog.logDebug("code:" + code + "\nmessage:" + message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ad.setShowDownLoadBar(false);

                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (watchVideoview != null) {
                                    // Example: with the count at 0 after resetClickCount, two bar
                                    // clicks report 1 and then 2. Clicks in showScratchVideoAd
                                    // also raise the value reported here.
                                    videoAdClickCount++;
                                    watchVideoview.downloadSuccess(videoAdClickCount);
                                }
                            }

                            @Override
                            public void onAdClose() {
                                AppLog.logDebug("onAdClose");
                            }

                            @Override
                            public void onVideoComplete() {
                                AppLog.logDebug("onVideoComplete");
                            }

                            @Override
                            public void onVideoError() {
                                AppLog.logDebug("onVideoError");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                AppLog.logDebug("verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName);
                                // An unverified reward leaves the view without any callback from
                                // this method.
                                if (rewardVerify) {
                                    if (watchVideoview != null) {
                                        watchVideoview.watchVideoSuccess();
                                    }

                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                AppLog.logDebug("onSkippedVideo");
                            }
                        });

                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                downloading = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!downloading) {
                                    downloading = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            }
                        });
                        //展示广告
                        ad.showRewardVideoAd(activity);

                    }

                    @Override
                    public void onRewardVideoCached() {

                    }
                });
    }

    /**
     * After this call, the next bar click in showVideoAdWithCodeId reports 1.
     */
    public void resetClickCount() {
        videoAdClickCount = 0;
    }
}
