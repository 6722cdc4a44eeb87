// Stand-in for AgentWeb 4.x (not served by Maven Central), on a plain android.webkit.WebView: the
// members this app calls, written from its callers.
package com.just.agentweb;

/** Forwards the host's lifecycle to the WebView. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
