// Stand-in for NewbieGuide (not served by Maven Central): the members this app calls, written from
// its callers.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    /** The guide overlay was added over the activity. */
    void onShowed(Controller controller);

    /** The guide overlay was removed (tapped away after its last page). */
    void onRemoved(Controller controller);
}
