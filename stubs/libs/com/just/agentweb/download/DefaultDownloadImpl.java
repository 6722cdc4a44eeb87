// Stand-in for AgentWeb 4.x (not served by Maven Central), on a plain android.webkit.WebView: the
// members this app calls, written from its callers.
package com.just.agentweb.download;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.PermissionInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The WebView's download handler: offers each download to the DownloadListener first, and
 * otherwise fetches the file on a background thread into the app's download folder, reporting
 * progress and the result on the main thread.
 */
public class DefaultDownloadImpl implements android.webkit.DownloadListener {
    private final Context context;
    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DefaultDownloadImpl(Context context, DownloadListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * The webView and permissionInterceptor arguments are ignored, so no storage permission is
     * ever asked for or passed to the interceptor. AgentWeb's downloader checks permissions
     * through it.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView,
                                             DownloadListener downloadListener,
                                             PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, downloadListener);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        Extra extra = new Extra(url, userAgent, contentDisposition, mimetype);
        if (listener != null && listener.onStart(url, userAgent, contentDisposition, mimetype,
                contentLength, extra)) {
            return;
        }
        // Each download runs on a bare thread and shows no notification, so progress reaches only
        // the listener. AgentWeb shows download progress in a notification by default.
        new Thread(() -> download(extra), "agentweb-download").start();
    }

    private void download(Extra extra) {
        long started = SystemClock.elapsedRealtime();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        File file = new File(dir, URLUtil.guessFileName(extra.url, extra.contentDisposition, extra.mimetype));
        Throwable error = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(extra.url).openConnection();
            if (!TextUtils.isEmpty(extra.userAgent)) {
                connection.setRequestProperty("User-Agent", extra.userAgent);
            }
            long length = connection.getContentLengthLong();
            long loaded = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    long now = SystemClock.elapsedRealtime();
                    if (listener != null && now - lastReport >= 300) {
                        lastReport = now;
                        long done = loaded;
                        mainHandler.post(() -> listener.onProgress(extra.url, done, length, now - started));
                    }
                }
            }
        } catch (IOException e) {
            error = e;
            file.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (listener != null) {
            Throwable result = error;
            mainHandler.post(() -> listener.onResult(result, result == null ? Uri.fromFile(file) : null,
                    extra.url, extra));
        }
    }
}
