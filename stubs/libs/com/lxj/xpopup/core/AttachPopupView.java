// Stand-in for XPopup (not served by Maven Central): the members this app calls, written from its
// callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A popup placed against popupInfo.atView: below it (above it when there is no room below),
 * starting at its left edge moved by popupInfo.offsetX.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null || contentView == null) {
            return;
        }
        int[] at = new int[2];
        int[] me = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int x = at[0] - me[0] + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = at[1] - me[1] + atView.getHeight();
        if (y + h > getHeight() && at[1] - me[1] - h >= 0) {
            y = at[1] - me[1] - h;
        }
        contentView.layout(x, y, x + w, y + h);
    }
}
