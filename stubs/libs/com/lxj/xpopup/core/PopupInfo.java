// Stand-in for XPopup (not served by Maven Central): the members this app calls, written from its
// callers.
package com.lxj.xpopup.core;

import android.view.View;

/** The options an XPopup.Builder hands to the popup it builds. */
public class PopupInfo {
    public View atView;
    public int offsetX;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
}
