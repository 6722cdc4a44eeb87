/*
 * Reads the active network from the application context's ConnectivityManager. isNetworkAvailable
 * reports whether it is connected, and getNetworkType names it, treating a null or disconnected
 * network as none.
 */
package com.welrero.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrero.application.MyApplication;

import java.util.Locale;

public class NetworkUtils {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager is treated as no network rather than failing.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", another connection's type name such as "MOBILE", or "NONE" without a connection.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // A null type name falls back to "MOBILE"; upper-casing uses Locale.US, so the result does
        // not depend on the device language.
        return info.getTypeName() == null ? "MOBILE" : info.getTypeName().toUpperCase(Locale.US);
    }
}
