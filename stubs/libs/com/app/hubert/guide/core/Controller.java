// Stand-in for NewbieGuide (not served by Maven Central): the members this app calls, written from
// its callers.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

/**
 * Shows a guide as an overlay over the activity: a dim layer with the highlighted areas cut out
 * and the page's layout on top. A tap moves to the next page; after the last page the overlay is
 * removed. A labelled guide is shown once (remembered in SharedPreferences) unless alwaysShow.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;
    private GuideLayout overlay;
    private int current;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.pages = builder.guidePages;
        this.listener = builder.onGuideChangedListener;
    }

    public void show() {
        if (overlay != null || pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean labelled = !TextUtils.isEmpty(label);
        if (labelled && !alwaysShow && prefs.getBoolean(label, false)) {
            return;
        }
        if (labelled) {
            prefs.edit().putBoolean(label, true).apply();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new GuideLayout(activity);
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = 0;
        showPage();
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    public void remove() {
        if (overlay == null) {
            return;
        }
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    private void showPage() {
        GuidePage page = pages.get(current);
        overlay.page = page;
        overlay.removeAllViews();
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), overlay, false);
            overlay.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View target = content.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(v -> next());
                }
            }
        }
        overlay.invalidate();
    }

    private void next() {
        if (overlay == null) {
            return;
        }
        if (current < pages.size() - 1) {
            current++;
            showPage();
        } else {
            remove();
        }
    }

    /** The overlay: dims the window, cuts out the page's highlights, and takes every tap. */
    private final class GuideLayout extends FrameLayout {
        GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setOnClickListener(v -> next());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB3000000);
            if (page == null) {
                return;
            }
            int[] me = new int[2];
            getLocationInWindow(me);
            float radius = 8 * getResources().getDisplayMetrics().density;
            for (HighLight highLight : page.getHighLights()) {
                RectF r = highLight.getRectF(me);
                if (highLight.getShape() == HighLight.Shape.ROUND_RECTANGLE) {
                    canvas.drawRoundRect(r, radius, radius, clear);
                } else {
                    canvas.drawRect(r, clear);
                }
            }
        }
    }
}
