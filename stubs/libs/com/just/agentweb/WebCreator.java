// Stand-in for AgentWeb 4.x (not served by Maven Central), on a plain android.webkit.WebView: the
// members this app calls, written from its callers.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives access to the WebView an AgentWeb created. */
public interface WebCreator {
    WebView getWebView();
}
