// Stand-in for the ByteDance (Pangle) ad SDK, which is not served by Maven Central: a plain
// stand-in, not an ad engine. Only the members the app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The real SDK asks here for the phone-state and location permissions it reads device data
     * with. The stand-in reads no device data, so there is nothing to ask.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
