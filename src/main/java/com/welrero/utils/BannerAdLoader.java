/*
 * Sizes banners from the screen and the container's laid-out width, then hands that size to
 * loadBannerAd. loadBannerAd renders the ad into the container and keeps only the newest banner
 * alive. showGameAd uses adType to choose between a reward video and an interstitial, and reports
 * success, failure and finished downloads to a WatchGameAdVideoView. Download progress is shown as
 * toasts. destroyBannerAd releases whatever banner and interstitial are stored.
 */
package com.welrero.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.view.WatchGameAdVideoView;
import com.welrero.widget.DislikeDialog;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Loads banner, reward-video and interstitial ads for the game screens. The single instance shares
 * one download flag across all of them.
 */
public class BannerAdLoader {
    /**
     * Created on the first getInstance call and shared by every caller.
     */
    private static BannerAdLoader instance;
    /**
     * Set by the first onDownloadActive so its toast shows only once per download, and cleared by
     * onIdle. The banner's download listener never touches it.
     */
    boolean downloading = false;
    /**
     * Holds the banner ad that was loaded last; destroyBannerAd releases that one.
     */
    private TTNativeExpressAd bannerAd;
    /**
     * Holds the interstitial ad that was loaded last; destroyBannerAd releases it too.
     */
    private TTNativeExpressAd interstitialAd;
    /**
     * Banner width in dp from the last showBannerAt call, from which the banner height is derived.
     */
    int bannerWidthDp;

    public static BannerAdLoader getInstance() {

        if (instance == null) {
            instance = new BannerAdLoader();
        }
        return instance;
    }

    /**
     * Places the banner in the container only when rendering succeeds. The container is made
     * visible first, so one that was hidden earlier still shows the ad.
     */
    private void bindBannerAd(Activity activity, ViewGroup container, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
            }

            @Override
            public void onAdShow(View view, int i) {
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                // Reapplies AutoSize's global density conversion to the activity's resources right
                // before the ad view is added.
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
                container.addView(view);

            }
        });
        // Passing false selects the SDK dislike callback, which empties the banner container when
        // the user picks a reason.
        setupDislike(activity, container, ad, false);

        // Ads that are not download ads get no download listener. For download ads, the listener
        // registered below has empty callbacks.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
     * With isCustom true, uses a DislikeDialog and installs nothing when the ad has no filter
     * words. Otherwise uses the SDK callback. Either way a selection empties the container but
     * leaves its visibility as it was.
     */
    private void setupDislike(Activity activity, ViewGroup container, TTNativeExpressAd ad, boolean isCustom) {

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
     * Uses 280 as carIndex, which selects the 320 or 330 dp widths in showBannerAt on the two
     * special screen widths.
     */
    public void showBanner(Activity activity, ViewGroup bannerContainer) {
        showBannerAt(activity, bannerContainer, 280);
    }

    public void showBannerAt(Activity activity, ViewGroup bannerContainer, int carIndex) {
        // Screen height in dp. A carIndex equal to this value selects the 440 dp width.
        int adLibHei = AdConfig.px2dp(activity, AdConfig.getScreenHeight(activity));
        // 按屏幕尺寸选取横幅宽度，高度按 600:150 的比例计算
        bannerContainer.post(() -> {
            // Runs from a post on the container, after it has been laid out, so getMeasuredWidth
            // returns the laid-out width that several branches below use.
            int screenWidth = AdConfig.getScreenWidth(activity);
            int bannerWidth;
            // Only screen widths of exactly 2134 or 2277 pixels get fixed dp widths chosen by
            // carIndex. Every other width uses the container's measured width.
            switch (screenWidth) {
                // Example: at 2134 px with carIndex 280 and a screen width above 1920, the width
                // is dp2px(320). At 2277 px the same carIndex gives 330 dp. A carIndex of 300
                // gives 335 dp or 355 dp respectively.
                case 2134:
                    if (carIndex == adLibHei) {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, 440.0F) : AdConfig.dp2px(activity, carIndex);
                    } else if (carIndex == 280) {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, 320.0F) : bannerContainer.getMeasuredWidth();
                    } else if (carIndex == 300) {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, 335.0F) : bannerContainer.getMeasuredWidth();
                    } else {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, carIndex) : bannerContainer.getMeasuredWidth();
                    }
                    break;
                case 2277:
                    if (carIndex == adLibHei) {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, 440.0F) : AdConfig.dp2px(activity, carIndex);
                    } else if (carIndex == 280) {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, 330.0F) : bannerContainer.getMeasuredWidth();
                    } else if (carIndex == 300) {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, 355.0F) : bannerContainer.getMeasuredWidth();
                    } else {
                        bannerWidth = AdConfig.getScreenWidth(activity) > 1920 ? AdConfig.dp2px(activity, carIndex) : bannerContainer.getMeasuredWidth();
                    }
                    break;
                default:
                    bannerWidth = bannerContainer.getMeasuredWidth();
                    break;
            }
            // The pixel width is converted back to dp because the request below is sized in the
            // same units as the dp values chosen above.
            bannerWidthDp = AdConfig.px2dp(activity, bannerWidth);
            // The height is a quarter of the width, truncated by the int cast: 320 dp gives 80,
            // and 333 dp gives 83.
            int height1 = (int) (((double) bannerWidthDp / 600) * 150);

            showBannerSized(activity, bannerContainer, bannerWidthDp, height1);
        });

    }

    /**
     * Passes the sizes unchanged, together with the fixed banner code id.
     */
    public void showBannerSized(Activity activity, ViewGroup bannerContainer, int expressViewWidth, int expressViewHeight) {
        loadBannerAd(activity, bannerContainer, expressViewWidth, expressViewHeight, "945291761");
    }

    /**
     * Clears the container before requesting, so no earlier banner view remains while the new one
     * loads. A failed load leaves the container empty. A null or empty result returns without
     * touching bannerAd.
     */
    public void loadBannerAd(Activity activity, ViewGroup adContainer, int width, int height, String adCodeId) {
        //申请部分权限
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(activity);
        adContainer.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                 .setImageAcceptedSize(1080, 1920)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();

       AdSdkHelper.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Releases the previous bannerAd before keeping the newest one.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                // bannerAd and the ad bound below are the same object, so destroyBannerAd releases
                // the banner that is currently shown.
                bannerAd = ads.get(0);
                bindBannerAd(activity, adContainer, ads.get(0));
                ads.get(0).render();
            }
        });
    }

    /**
     * A codeType of "1" requests the first code id with media extra "nf2" in horizontal
     * orientation. Any other value, which must be non-null, gets the second id, "nf1" and vertical
     * orientation. The video is shown as soon as it loads.
     */
    private void showGameRewardVideo(Activity activity, WatchGameAdVideoView watchVideoView, String type) {
        TTAdManager adManager = AdSdkHelper.getAdManager();
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(activity);
        adManager.createAdNative(activity)
                .loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(type.equals("1") ? "928333319" : "928333353")
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(1)  //奖励的数量
                        .setUserID(UserInfo.getUserInfo().getId())//用户id
                        .setMediaExtra(type.equals("1") ? "nf2" : "nf1") //附加参数
                        .setOrientation(type.equals("1") ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL)
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load error shows the SDK message as a toast and reports failure to the
                        // view.
                        ToastUtils.showText(message);
                        if (watchVideoView != null) {
                            watchVideoView.watchVideoFailure();
                        }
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

                            }

                            @Override
                            public void onAdClose() {
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {
                                if (watchVideoView != null) {
                                    watchVideoView.watchVideoFailure();
                                }
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                                AppLog.logDebug("verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName);
                                // An unverified reward reports failure, so this callback gives the
                                // view exactly one of success or failure.
                                if (rewardVerify) {
                                    if (watchVideoView != null) {
                                        watchVideoView.watchVideoSuccess();
                                    }
                                } else {
                                    if (watchVideoView != null) {
                                        watchVideoView.watchVideoFailure();
                                    }
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });

                        ad.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                downloading = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                // The flag makes the downloading toast appear once per download
                                // instead of on every progress event. onIdle clears it.
                                if (!downloading) {
                                    downloading = true;
                                    ToastUtils.showText("下载中，点击下载区域暂停");
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                ToastUtils.showText("下载暂停，点击下载区域继续");
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                ToastUtils.showText("下载失败，点击下载区域重新下载");

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                ToastUtils.showText("安装完成，点击下载区域打开");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                ToastUtils.showText("下载完成");

                                // Besides the toast, a finished download is also forwarded to the
                                // view.
                                if (watchVideoView != null) {
                                    watchVideoView.onDownloadFinished();
                                }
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
     * The interstitial is shown from onRenderSuccess, and success is reported at that same moment.
     * The view therefore counts an interstitial as watched once it renders, not when it is
     * dismissed. A render failure reports failure.
     */
    private void bindInteractionAd(TTNativeExpressAd ad, WatchGameAdVideoView watchVideoView, Activity activity) {
        //设置插屏交互监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLog.logDebug("onAdClicked");
            }

            @Override
            public void onAdDismiss() {
                AppLog.logDebug("onAdDismiss");
            }

            @Override
            public void onAdShow(View view, int type) {
                AppLog.logDebug("onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLog.logDebug("onRenderFail");
                if (watchVideoView != null) {
                    watchVideoView.watchVideoFailure();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //在渲染成功回调时展示广告
                ad.showInteractionExpressAd(activity);
                AppLog.logDebug("onRenderSuccess");

                if (watchVideoView != null) {
                    watchVideoView.watchVideoSuccess();
                }
            }
        });
        //设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                downloading = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Applies the same once-per-download toast rule as the reward video, using the
                // shared flag. A download that is active in one ad's listener suppresses this
                // toast in another until onIdle runs.
                if (!downloading) {
                    downloading = true;
                    ToastUtils.show("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.show("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtils.show("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                ToastUtils.show("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                ToastUtils.show("下载完成");
                if (watchVideoView != null) {
                    watchVideoView.onDownloadFinished();
                }

            }
        });
    }

    /**
     * Requests one interstitial with an accepted express size of 350 by 350 and an image size of
     * 640 by 320. A load error shows a toast and reports failure. A null or empty result returns
     * without notifying the view.
     */
    private void loadInteractionAd(Activity activity, WatchGameAdVideoView watchVideoView, String type) {
        TTAdManager mTTAdManager = AdSdkHelper.getAdManager();
        //申请部分权限
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(activity);
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("942162042")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 350)
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(message);
                if (watchVideoView != null) {
                    watchVideoView.watchVideoFailure();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Stored in interstitialAd, so destroyBannerAd also releases this interstitial.
                interstitialAd = ads.get(0);

                // Bound before render() so that the render callbacks, which show the ad and report
                // success, are already in place.
                bindInteractionAd(interstitialAd, watchVideoView, activity);
                interstitialAd.render();
            }
        });
    }

    public void showGameAd(Activity activity, WatchGameAdVideoView watchVideoView, int adType, String codeType, ViewGroup bannerContainer) {
        // adType 0 and 1 both play a reward video with codeType, and 2 loads an interstitial. Any
        // other value does nothing, and the view receives no callback.
        switch (adType) {
            case 0:
            case 1:
                showGameRewardVideo(activity, watchVideoView, codeType);
                break;
            case 2:
                loadInteractionAd(activity, watchVideoView, codeType);
                break;
            default:
                break;
        }
    }

    /**
     * Destroys the banner and interstitial ads loaded last; the fields keep their references
     * afterwards.
     */
    public void destroyBannerAd() {
        // Either field is null if that kind of ad was never loaded.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
