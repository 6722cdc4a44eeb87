// Stand-in for XPopup (not served by Maven Central): the members this app calls, written from its
// callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup shown in its own full-window Dialog over a dimmed background. The popup's layout
 * (getImplLayoutId) is inflated and onCreate() runs the first time it is shown.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    View contentView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** The popup's own view: the inflated getImplLayoutId(). */
    protected View createContentView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the content sits inside the window; centred unless a subclass places it. */
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = android.view.Gravity.CENTER;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (contentView == null) {
            contentView = createContentView();
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) lp
                    : new FrameLayout.LayoutParams(lp == null ? LayoutParams.WRAP_CONTENT : lp.width,
                    lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            placeContent(params);
            addView(contentView, params);
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this);
        dialog.setOnKeyListener((d, keyCode, event) -> onBackKey(keyCode, event));
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Back closes the popup when dismissOnBackPressed; otherwise it goes on to the activity below,
     * as if no popup were there.
     */
    private boolean onBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                dismiss();
            }
            return true;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            event.dispatch(activity, activity.getWindow().getDecorView().getKeyDispatcherState(), activity);
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A tap on the dimmed area outside the content closes the popup when dismissOnTouchOutside. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && contentView != null
                && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= contentView.getLeft() && x < contentView.getRight()
                    && y >= contentView.getTop() && y < contentView.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }
}
