// Stand-in for AgentWeb 4.x (not served by Maven Central), on a plain android.webkit.WebView: the
// members this app calls, written from its callers.
package com.just.agentweb.download;

/** One download as the WebView announced it. */
public class Extra {
    final String url;
    final String userAgent;
    final String contentDisposition;
    final String mimetype;

    Extra(String url, String userAgent, String contentDisposition, String mimetype) {
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
    }
}
