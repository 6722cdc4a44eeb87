// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the members this app calls,
// written from its callers.
package com.scwang.smartrefresh.layout.listener;

/** Both a refresh and a load-more listener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
