package com.welrero;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the WeChat app's part from the host side: an installed com.tencent.mm that passes the WeChat
 * SDK's own installed-app check, the requests the SDK hands to it, and its answers, sent as the Intent
 * WeChat sends to the asking app's &lt;package&gt;.wxapi.WXEntryActivity.
 */
public final class WeChatHost {
    public static final String PACKAGE = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    private WeChatHost() {
    }

    /**
     * Installs WeChat. The SDK's isWXAppInstalled() reads the package's signatures (GET_SIGNATURES) and
     * compares them with the certificate it carries (WXApiImplComm.WX_APP_SIGNATURE).
     */
    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature(sdkSignature())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String sdkSignature() {
        try {
            java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            return (String) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request the app handed to WeChat last (the SDK starts WeChat's entry activity with it). */
    public static Intent nextRequest() {
        Intent request = TestHost.nextStarted();
        if (request == null || !PACKAGE.equals(request.getComponent().getPackageName())) {
            throw new AssertionError("the app sent WeChat no request: " + request);
        }
        return request;
    }

    /**
     * WeChat's answer to the request: the response's bundle plus the extras the SDK's handleIntent
     * checks (WeChat's token key, sender package, content and the SDK's own checksum over them).
     */
    public static Intent answer(Intent request, BaseResp resp) {
        String app = request.getStringExtra("_mmessage_appPackage");
        String content = request.getStringExtra("_mmessage_content").replace("sendreq", "sendresp");
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent answer = new Intent().setComponent(new ComponentName(app, app + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME));
        answer.putExtras(extras);
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        answer.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        answer.putExtra("_mmessage_appPackage", PACKAGE);
        answer.putExtra("_mmessage_content", content);
        answer.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, PACKAGE));
        return answer;
    }
}
