// Stand-in for XPopup (not served by Maven Central): the members this app calls, written from its
// callers.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup centred in the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
