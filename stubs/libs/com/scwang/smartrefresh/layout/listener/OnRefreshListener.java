// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the members this app calls,
// written from its callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the content down far enough at its top. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
