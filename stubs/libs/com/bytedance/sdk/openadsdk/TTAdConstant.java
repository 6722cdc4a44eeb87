// Stand-in for the ByteDance (Pangle) ad SDK, which is not served by Maven Central: a plain
// stand-in, not an ad engine. Only the members the app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    /** Clicking the ad downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    /** The stand-in's ads do nothing when clicked. */
    static final int INTERACTION_TYPE_NONE = -1;

    private TTAdConstant() {
    }
}
