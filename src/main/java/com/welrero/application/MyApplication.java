package com.welrero.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.welrero.R;
import com.welrero.mvp.model.UserInfo;
import com.welrero.ui.activity.WXLoginActivity;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The backend also serves the WeChat web-API routes, under sns/.
        AppConfig.wxApiBaseUrl = getBaseUrl() + "sns/";
        AdSdkHelper.init(this);
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * The backend's address, a setting (string resource api_base_url).
     */
    public String getBaseUrl() {
        return getString(R.string.api_base_url);
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Forgets the stored user and returns to the WeChat sign-in screen with every other screen
     * closed. May be called from a network thread; the screens change on the main thread.
     */
    public void logout() {
        UserInfo.invalidUserInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            ActivityStack.getInstance().finishAllActivity();
            Intent intent = new Intent(this, WXLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }
}
