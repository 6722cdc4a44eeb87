// Stand-in for the ByteDance (Pangle) ad SDK, which is not served by Maven Central: a plain
// stand-in, not an ad engine. Only the members the app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A splash ad whose view is a plain empty View. Once that view is attached to a window the ad
 * reports onAdShow and then onAdTimeOver, so the host moves on. The download listener is kept
 * but never fires.
 */
public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View splashView;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean attached;
    private boolean ended;

    TTSplashAd(Context context) {
        splashView = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                attached = true;
                mainHandler.post(TTSplashAd.this::end);
            }
        };
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_NONE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** A listener set after the view was shown still hears the end. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        if (attached) {
            mainHandler.post(this::end);
        }
    }

    private void end() {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        listener.onAdShow(splashView, getInteractionType());
        listener.onAdTimeOver();
    }
}
