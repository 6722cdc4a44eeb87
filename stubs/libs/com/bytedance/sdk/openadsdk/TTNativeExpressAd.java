// Stand-in for the ByteDance (Pangle) ad SDK, which is not served by Maven Central: a plain
// stand-in, not an ad engine. Only the members the app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An express ad. render() reports success with a plain View of the accepted size; the view
 * reports onAdShow when it is attached to a window. An interstitial is shown in a dialog and
 * reports onAdDismiss when that closes. Dislike and download listeners are kept but never fire.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final AdSlot adSlot;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAppDownloadListener downloadListener;
    private View adView;
    private Dialog interactionDialog;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** The stand-in's ads offer no "not interested" reasons. */
    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_NONE;
    }

    public void render() {
        mainHandler.post(() -> {
            if (adView == null) {
                adView = createAdView();
            }
            if (listener != null) {
                listener.onRenderSuccess(adView, adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight);
            }
        });
    }

    private View createAdView() {
        View view = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdShow(this, getInteractionType());
                }
            }
        };
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSlot.expressViewAcceptedWidth > 0
                ? (int) (adSlot.expressViewAcceptedWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = adSlot.expressViewAcceptedHeight > 0
                ? (int) (adSlot.expressViewAcceptedHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /** Shows a rendered interstitial in a dialog over the activity. */
    public void showInteractionExpressAd(Activity activity) {
        if (adView == null || interactionDialog != null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        interactionDialog = new Dialog(activity);
        interactionDialog.setCanceledOnTouchOutside(true);
        interactionDialog.setContentView(adView);
        interactionDialog.setOnDismissListener(d -> {
            interactionDialog = null;
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        interactionDialog.show();
    }

    public void destroy() {
        if (interactionDialog != null) {
            interactionDialog.dismiss();
        }
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        listener = null;
        dislikeCallback = null;
        dislikeDialog = null;
        downloadListener = null;
    }
}
