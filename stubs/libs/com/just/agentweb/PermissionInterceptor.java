// Stand-in for AgentWeb 4.x (not served by Maven Central), on a plain android.webkit.WebView: the
// members this app calls, written from its callers.
package com.just.agentweb;

/**
 * Lets the host veto permission requests. It is only handed through here: the stand-in's pages and
 * downloads (into the app's own folder) ask for no runtime permission.
 */
public interface PermissionInterceptor {
}
