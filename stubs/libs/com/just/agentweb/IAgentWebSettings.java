// Stand-in for AgentWeb 4.x (not served by Maven Central), on a plain android.webkit.WebView: the
// members this app calls, written from its callers.
package com.just.agentweb;

import android.webkit.WebView;

/** Configures the WebView's settings when the AgentWeb is made ready. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
