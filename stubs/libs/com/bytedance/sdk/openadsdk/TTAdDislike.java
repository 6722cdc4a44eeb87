// Stand-in for the ByteDance (Pangle) ad SDK, which is not served by Maven Central: a plain
// stand-in, not an ad engine. Only the members the app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

/** The SDK's "not interested" feedback. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
