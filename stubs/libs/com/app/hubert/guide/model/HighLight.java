// Stand-in for NewbieGuide (not served by Maven Central): the members this app calls, written from
// its callers.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** An area of the screen left clear of the guide's dim layer: a view, or a fixed rectangle. */
public class HighLight {
    public enum Shape {
        RECTANGLE, ROUND_RECTANGLE
    }

    final View view;
    final RectF rect;
    final Shape shape;

    HighLight(View view, RectF rect, Shape shape) {
        this.view = view;
        this.rect = rect;
        this.shape = shape;
    }

    /** The area in the coordinates of the given window position of the overlay. */
    public RectF getRectF(int[] overlayInWindow) {
        RectF r;
        if (view != null) {
            int[] loc = new int[2];
            view.getLocationInWindow(loc);
            r = new RectF(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        } else {
            r = new RectF(rect);
        }
        r.offset(-overlayInWindow[0], -overlayInWindow[1]);
        return r;
    }

    public Shape getShape() {
        return shape;
    }
}
