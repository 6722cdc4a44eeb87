package com.welrero.application;

import android.provider.Settings;
import android.text.TextUtils;

import com.welrero.utils.DeviceInfoUtils;

/**
 * App-wide settings and values the home screen caches from the server.
 */
public class AppConfig {

    /** Reward-video code id used when a caller passes none. */
    public static String adSlotId = "YOUR_REWARD_VIDEO_CODE_ID";
    /** Unread message count. */
    public static int appCode = 0;
    public static String btnInstallEarn = "安装赚钱";
    public static String btnOpenApp = "打开应用";
    public static String cachedDeviceInfo = "";
    /** Days since joining (home data's login_day). */
    public static String cachedImei = "0";
    /** Official QQ number. */
    public static String mediaAppId = "";
    /** Added per extra reward tier (twice the video reward). */
    public static double rewardRate = 0;
    /** Today's sign-in status, "1" when signed. */
    public static String statusCode = "0";
    /** Base URL of the WeChat web API; set at app start. */
    public static String wxApiBaseUrl;
    /** WeChat open-platform app id and secret; settings. */
    public static String wxAppId = "wx_app_id";
    public static String wxAppSecret = "wx_app_secret";

    /**
     * The MEID, or the Android ID where the platform does not give it. Never null.
     */
    public static String getDeviceId() {
        String id = "";
        try {
            id = DeviceInfoUtils.getDeviceIdBySlot(0);
        } catch (SecurityException e) {
            // Android 10 and later refuse device ids to ordinary apps.
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /**
     * The first slot's IMEI, or getDeviceId() where it cannot be read.
     */
    public static String getPrimaryImei() {
        String imei = DeviceInfoUtils.getImeiBySlot(0);
        return TextUtils.isEmpty(imei) ? getDeviceId() : imei;
    }

    /**
     * The second slot's IMEI, or "" where there is none or it cannot be read.
     */
    public static String getSecondaryImei() {
        String imei = DeviceInfoUtils.getImeiBySlot(1);
        return imei == null ? "" : imei;
    }
}
