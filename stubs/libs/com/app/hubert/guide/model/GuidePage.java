// Stand-in for NewbieGuide (not served by Maven Central): the members this app calls, written from
// its callers.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: its highlighted areas and the layout drawn over the dim layer. */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, HighLight.Shape.RECTANGLE);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLights.add(new HighLight(view, null, shape));
        return this;
    }

    public GuidePage addHighLight(RectF rectF) {
        highLights.add(new HighLight(null, rectF, HighLight.Shape.RECTANGLE));
        return this;
    }

    /** The page's layout; taps on the given ids (or anywhere) move the guide on. */
    public GuidePage setLayoutRes(int resId, int... id) {
        this.layoutResId = resId;
        this.clickToDismissIds = id;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }
}
