package com.welrero.application;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welrero.R;

/**
 * Starts the ad SDK once at app start and hands out its manager.
 */
public class AdSdkHelper {

    /**
     * The ad platform's id for this app; a setting.
     */
    private static final String AD_APP_ID = "ad_app_id";

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AD_APP_ID)
                .appName(context.getString(R.string.app_name))
                .build());
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
