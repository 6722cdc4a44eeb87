/*
 * Static helpers that read device, package, network and build facts through Android system
 * services and the application context from MyApplication.getInstance().getAppContext(). They also
 * perform a few actions, such as installing an APK, launching another app and opening a consult
 * page. Most lookups catch their own exceptions and fall back to "" or null instead of throwing.
 * clearLoginToken and isClearTokenEnabled share the default SharedPreferences key "clearToken".
 * getLocalIpAddress relies on intToIpString for Wi-Fi addresses, launchApp relies on
 * getLaunchIntent, and several helpers show a ToastUtils message when they cannot act.
 */
package com.welrero.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.welrero.application.AppConfig;
import com.welrero.application.MyApplication;
import com.welrero.ui.activity.WebviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoUtils {

    /**
     * Builds a comma-separated list of installed packages whose ApplicationInfo lacks FLAG_SYSTEM;
     * a null list gives "", and an exception thrown during the loop keeps the names gathered so
     * far.
     */
    public static String getUserPackageNames() {
        String pkgNames = "";
        PackageManager mPm = MyApplication.getInstance().getAppContext().getPackageManager();
        try {
            List<PackageInfo> packageInfos = mPm.getInstalledPackages(0);
            if (packageInfos == null) {
                return "";
            }
            for (PackageInfo pkg : packageInfos) {
                if (((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0))
                    continue;
                pkgNames += pkg.packageName + ",";
            }
        } catch (Exception e) {
        }
        // Drops the single trailing comma the loop leaves, so "a,b," becomes "a,b"; an empty
        // result is returned unchanged.
        if (!TextUtils.isEmpty(pkgNames) && pkgNames.endsWith(",")) {
            pkgNames = pkgNames.substring(0, pkgNames.length() - 1);
        }
        return pkgNames;
    }

    /**
     * Reads the int as four bytes with the lowest byte first, which is the order
     * WifiInfo.getIpAddress() uses; for example, 0x0100A8C0 has bytes 0xC0, 0xA8, 0x00, 0x01 from
     * the lowest up, so it gives 192.168.0.1.
     */
    public static String intToIpString(int i) {
        return (i & 0xFF ) + "." +
                (( i >> 8 ) & 0xFF) + "." +
                (( i >> 16 ) & 0xFF) + "." +
                ( i >> 24 & 0xFF) ;
    }

    /**
     * Writes false to "clearToken" with a synchronous commit(), so isClearTokenEnabled returns
     * false from then on.
     */
    public static void clearLoginToken(Context context, boolean force) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean("clearToken", false).commit();
    }

    /**
     * Opens the system installer for an existing APK file, or shows a toast when the file is
     * missing.
     */
    public static void installApk(File localFile) {
        if (localFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Starting an activity from the application context instead of an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; setFlags replaces all flags, so it must come before the
            // addFlags call below.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(MyApplication.getInstance().getAppContext(), "com.cs.fun_play.fileProvider", localFile);
                // Lets the installer read the content Uri, which it could not open otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(localFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            MyApplication.getInstance().getAppContext().startActivity(intent);
        } else {
            ToastUtils.show("未找到安装文件，请重新下载安装");
        }
    }
    /**
     * Returns true when the activity is finishing or, above JELLY_BEAN_MR1, already destroyed; on
     * JELLY_BEAN_MR1 and below, only isFinishing() counts.
     */
    public static boolean isActivityDestroyed(Activity context) {
        boolean destroyed = false;
        if (context.isFinishing()) {
            destroyed = true;
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context.isDestroyed()) {
                    destroyed = true;
                }
            }
        }
        return destroyed;
    }

    /**
     * Reads the flag that clearLoginToken writes; it is true until that method has stored false.
     */
    public static boolean isClearTokenEnabled(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean("clearToken", true);
    }

    /**
     * Starts another app's launcher activity; it returns false for a null context or when
     * getLaunchIntent finds nothing (after a toast), and true once startActivity has been called.
     */
    public static boolean launchApp(Context ctx, String mPackageName) {
        if (ctx == null) return false;
        Intent launchIntent = getLaunchIntent(ctx, mPackageName);
        if (null == launchIntent) {
            ToastUtils.show("无法执行打开操作，可能应用已被卸载 !");
            return false;
        }
        // NEW_TASK is needed because ctx may not be an Activity; CLEAR_TOP clears any activities
        // above an existing instance in its task.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(launchIntent);
        return true;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false; a
     * null or empty name returns false without a lookup.
     */
    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            MyApplication.getInstance().getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns null for an empty name, for a package with no launcher entry, or when the package
     * manager throws, since every exception is swallowed.
     */
    public static Intent getLaunchIntent(Context pCtx, String pPackageName) {
        if (TextUtils.isEmpty(pPackageName)) return null;
        Intent launchIntent = null;
        try {
            launchIntent = pCtx.getPackageManager().getLaunchIntentForPackage(pPackageName);
        } catch (Exception e) {
        }
        return launchIntent;
    }

    /**
     * 获取应用版本名称
     */
    public static String getAppVersionName() {
        // Looks up the app's own package; if NameNotFoundException still occurs, the method
        // returns null, not "".
        PackageManager packageManager = MyApplication.getInstance().getAppContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(MyApplication.getInstance().getAppContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls TelephonyManager.getImei(int) through reflection, so the method is resolved at run
     * time; a missing method, a permission failure or any other exception yields "".
     */
    public static String getImeiBySlot(int slotId) {
        try {
            TelephonyManager telephony = (TelephonyManager) MyApplication.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            Method method = telephony.getClass().getMethod("getImei", int.class);
            String imei = (String) method.invoke(telephony, slotId);
            return imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the IPv4 address of the active network: on mobile data, the first non-loopback IPv4
     * address on any interface; on Wi-Fi, the WifiInfo address converted by intToIpString.
     */
    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetInfo!=null&&activeNetInfo.isConnected()){
            if(activeNetInfo.getType()== ConnectivityManager.TYPE_MOBILE){
                try {
                    // Interfaces are walked in the order NetworkInterface reports them, so with
                    // several active interfaces the first non-loopback IPv4 address wins, even if
                    // it belongs to an interface other than the mobile one.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()) {
                                if (inetAddress instanceof Inet4Address) {
                                    return inetAddress.getHostAddress();
                                }
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A SocketException ends the search and falls through to return "".
                    e.printStackTrace();
                }
            }else if(activeNetInfo.getType()==ConnectivityManager.TYPE_WIFI){
                WifiManager wifiManager=(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                return intToIpString(wifiInfo.getIpAddress());
            }
        }else{
            // 没有网络时提示
            ToastUtils.show("当前无网络连接,请在设置中打开网络");
        }
        // Reached for a connected network that is neither mobile nor Wi-Fi, on the mobile path
        // when no address qualifies or a SocketException occurred, and after the no-network toast.
        return "";
    }

    /**
     * Picks one of two consult links depending on whether either of the two checked packages is
     * installed, and opens it in WebviewActivity with "normaltype" as the last argument.
     */
    public static void openQqConsult(Activity context){
        String ur;
        if(!isPackageInstalled("com.tencent.mobileqq")&&!isPackageInstalled("com.tencent.tim")){
            ur="http://q.url.cn/CDoM0l?_type=wpa&qidian=true";
        }else{
            ur="http://q.url.cn/cd96bl?_type=wpa&qidian=true";
        }
        WebviewActivity.start(context,"QQ在线咨询跳转中",ur,"normaltype");
    }

    /**
     * Compiles the pattern on every call and requires the whole string to match, because matches()
     * is used rather than find(); the scheme part accepts http, https or ftp in any letter case,
     * followed by any number of slashes.
     */
    public static boolean isValidUrl(String pString) {
        Pattern regex =  Pattern.compile("^([hH][tT]{2}[pP]:/*|[hH][tT]{2}[pP][sS]:/*|[fF][tT][pP]:/*)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+(\\?{0,1}(([A-Za-z0-9-~]+\\={0,1})([A-Za-z0-9-~]*)\\&{0,1})*)$");
        Matcher matcher = regex.matcher(pString);
        return matcher.matches();
    }

    /**
     * 两个number相加
     */
    public static double addNumberString(String numberStr){
        // Both values are parsed as BigDecimal so the sum itself is exact before conversion to
        // double; for example, numberStr "1.25" with a rewardRate of 0.5 gives 1.75, and a
        // non-numeric numberStr throws NumberFormatException.
        BigDecimal number1 = new BigDecimal(numberStr);
        BigDecimal number2 = new BigDecimal(AppConfig.rewardRate);
        return number1.add(number2).doubleValue();
    }

    /**
     * 获取umeng渠道号
     */
    public static String getUmengChannel(){
        // Reads the "UMENG_CHANNEL" meta-data entry of the app's own manifest; a missing meta-data
        // bundle or key throws NullPointerException, which is caught, so "" is returned.
        String app_name = "";
        try{
            PackageManager pm = MyApplication.getInstance().getAppContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(MyApplication.getInstance().getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            // Because of toString(), a numeric meta-data value comes back as its decimal text.
            app_name = appInfo.metaData.get("UMENG_CHANNEL").toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        return app_name;
    }

    /**
     * Slot 0 uses getMeid() from Android O and getDeviceId() before it; any other slot uses
     * getMeid(slot), or the reflected getDeviceId(int) before O. Whatever the chosen call returns,
     * null included, is passed back.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceIdBySlot(int slot) {
        String deviceId = "";
        TelephonyManager tSManager = (TelephonyManager) MyApplication.getInstance().getAppContext().getSystemService(
                Context.TELEPHONY_SERVICE);

        try {
            Class<?> clazz = tSManager.getClass();
            // The reflective lookup runs before the slot check, so if getDeviceId(int) is absent,
            // the NoSuchMethodException skips every branch and "" is returned even for slot 0.
            Method getSimID = clazz.getMethod("getDeviceId", int.class);
            if (slot == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = tSManager.getMeid();
                }else {
                    deviceId = tSManager.getDeviceId();
                }
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = tSManager.getMeid(slot);
                }else {
                    deviceId = (String) getSimID.invoke(tSManager, slot);
                }
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            // Only these four exception types are caught; any other unchecked exception from the
            // telephony calls reaches the caller.
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Returns "(TYPE)" for any network type NetworkUtils reports other than "WIFI", and
     * "SSID(WIFI)" on Wi-Fi, where the SSID comes from the configured network whose networkId
     * matches the current connection.
     */
    public static String getNetworkDescription(){
        // Stays as the SSID when no configured network matches or the WifiManager is null.
        String ssid = "unknown id";
        String networkType = NetworkUtils.getNetworkType();

        if (!networkType.equals("WIFI")) {
            return "(" + networkType + ")";
        }

        WifiManager mWifiManager = (WifiManager) MyApplication.getInstance().getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            WifiInfo info = mWifiManager.getConnectionInfo();

            int status = info.getNetworkId();
            List<WifiConfiguration> configaration = mWifiManager.getConfiguredNetworks();
            for (WifiConfiguration conf : configaration) {
                if (conf.networkId == status) {
                    ssid = conf.SSID;
                    break;
                }
            }
        }
        // Strips the quotes Android puts around SSIDs, so a stored "\"Home\"" yields "Home(WIFI)".
        return (ssid.contains("\"") ? ssid.replace("\"","") : ssid) + "(" + networkType + ")";
    }

    /**
     * Hashes the file in 8192-byte chunks so a large file is never held in memory whole; a missing
     * or unreadable file, or an unavailable MD5, leaves bi null and returns "".
     */
    public static String getFileMd5(String filePath){
        BigInteger bi = null;
        try {
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            File f = new File(filePath);
            FileInputStream fis = new FileInputStream(f);
            try {
                while ((len = fis.read(buffer)) != -1) {
                    md.update(buffer, 0, len);
                }
            } finally {
                // The finally block closes the stream even when read() throws, before the
                // IOException reaches the catch below.
                fis.close();
            }
            byte[] b = md.digest();
            // Signum 1 keeps the digest positive; %032x keeps the leading zeros of the 32-digit hex form.
            bi = new BigInteger(1, b);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bi == null ? "" : String.format("%032x", bi);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns getDeviceId() for the default slot, mapping both a thrown exception and a null
     * result to "".
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId2() {
        String deviceid = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) MyApplication
                    .getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceid = telephonyManager.getDeviceId();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceid==null){
            deviceid="";
        }
        return deviceid;
    }

}
