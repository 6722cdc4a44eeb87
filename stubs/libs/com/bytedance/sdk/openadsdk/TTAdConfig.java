// Stand-in for the ByteDance (Pangle) ad SDK, which is not served by Maven Central: a plain
// stand-in, not an ad engine. Only the members the app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

/** The app's identity towards the ad SDK. */
public class TTAdConfig {
    private final String appId;
    private final String appName;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
