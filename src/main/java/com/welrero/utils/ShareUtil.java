package com.welrero.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrero.R;
import com.welrero.application.AppConfig;
import com.welrero.mvp.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Sharing to WeChat (scene 0 a chat, scene 1 Moments) through the WeChat SDK, and to QQ through
 * a send intent addressed to the QQ app.
 */
public class ShareUtil {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int THUMB_SIZE = 120;

    private final Activity activity;
    private final IWXAPI wxApi;

    public ShareUtil(Activity activity) {
        this.activity = activity;
        wxApi = WXAPIFactory.createWXAPI(activity, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);
    }

    /**
     * Shares url as a web page card: the app name as title, desc below it, the app logo as thumb.
     */
    public void shareToWeChat(int scene, Activity activity, String url, String desc) {
        if (!checkWeChat()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = activity.getString(R.string.app_name);
        msg.description = desc;
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_logo);
        if (logo != null) {
            msg.thumbData = toThumbData(logo);
        }
        send(msg, "webpage", scene);
    }

    /**
     * Shares the bitmap itself as an image message.
     */
    public void shareBitmap(int scene, Bitmap bitmap) {
        if (bitmap == null || !checkWeChat()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = toThumbData(bitmap);
        send(msg, "img", scene);
    }

    /**
     * Sends the user's share link (the content of the invite QR code) to QQ as text.
     */
    public void shareToQQ() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, UserInfo.getUserInfo().getDirname());
        startQQ(intent);
    }

    /**
     * Sends a saved image to QQ. path is what ImageSaveUtils returned: a content URI or a file
     * path.
     */
    public void shareImage(String path) {
        Uri uri;
        if (path.startsWith("content://")) {
            uri = Uri.parse(path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.cs.fun_play.fileProvider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startQQ(intent);
    }

    private void startQQ(Intent intent) {
        intent.setPackage(QQ_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("您还没有安装QQ");
        }
    }

    private boolean checkWeChat() {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信");
            return false;
        }
        return true;
    }

    private void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private static byte[] toThumbData(Bitmap source) {
        Bitmap thumb = Bitmap.createScaledBitmap(source, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (thumb != source) {
            thumb.recycle();
        }
        return out.toByteArray();
    }
}
