// Stand-in for the ByteDance (Pangle) ad SDK, which is not served by Maven Central: a plain
// stand-in, not an ad engine. Only the members the app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A reward video. Showing it "plays" it through: onAdShow, a tap on the download bar when the
 * viewer makes one, onVideoComplete, the reward of the slot's amount and name, then onAdClose. The
 * download listener is kept but never fires.
 * <p>
 * Like the platform's server-side verification, the reward is first reported to the app's server
 * when a callback URL is set (system property {@value #CALLBACK_PROPERTY}, the platform's console
 * setting): GET with user_id, trans_id, reward_amount, reward_name and extra (the slot's media
 * extra); the reward is verified when the answer holds "isValid":true. With no URL set, every
 * reward is verified.
 */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public static final String CALLBACK_PROPERTY = "ttad.reward_callback";
    /** What the viewer does while a video plays: true taps its download bar once. Set by the host. */
    public static boolean viewerTapsDownloadBar;

    private final AdSlot adSlot;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** The stand-in's video has no download bar to show or hide. */
    public void setShowDownLoadBar(boolean show) {
    }

    public void showRewardVideoAd(Activity activity) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            if (viewerTapsDownloadBar) {
                listener.onAdVideoBarClick();
            }
            listener.onVideoComplete();
            listener.onRewardVerify(verify(), adSlot.rewardAmount, adSlot.rewardName);
            listener.onAdClose();
        });
    }

    /** Asks the app's server, off the main thread, and waits for its answer. */
    private boolean verify() {
        String url = System.getProperty(CALLBACK_PROPERTY);
        if (url == null) {
            return true;
        }
        boolean[] valid = new boolean[1];
        Thread call = new Thread(() -> {
            try {
                String query = "?user_id=" + enc(adSlot.userID) + "&trans_id=" + UUID.randomUUID()
                        + "&reward_amount=" + adSlot.rewardAmount + "&reward_name=" + enc(adSlot.rewardName)
                        + "&extra=" + enc(adSlot.mediaExtra);
                HttpURLConnection c = (HttpURLConnection) new URL(url + query).openConnection(Proxy.NO_PROXY);
                try (InputStream in = c.getInputStream()) {
                    String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    valid[0] = answer.replace(" ", "").contains("\"isValid\":true");
                }
            } catch (IOException e) {
                valid[0] = false;
            }
        });
        call.start();
        try {
            call.join(10_000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return valid[0];
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
