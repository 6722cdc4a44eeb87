// Stand-in for AgentWeb 4.x (not served by Maven Central), on a plain android.webkit.WebView: the
// members this app calls, written from its callers.
package com.just.agentweb.download;

import android.net.Uri;

/** Hears about downloads; override what you need. */
public class DownloadListener {
    /** True takes the download over; false lets DefaultDownloadImpl fetch the file. */
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype,
                           long contentLength, Extra extra) {
        return false;
    }

    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    /** Called once the download ends: throwable is null and path the file on success. */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
