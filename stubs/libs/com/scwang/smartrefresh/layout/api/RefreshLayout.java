// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the members this app calls,
// written from its callers.
package com.scwang.smartrefresh.layout.api;

/** The refresh container as the listeners see it. */
public interface RefreshLayout {
    /** Ends the refreshing state started by a pull down. */
    RefreshLayout finishRefresh();
}
