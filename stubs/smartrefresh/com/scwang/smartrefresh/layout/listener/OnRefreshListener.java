/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the library's own names.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Refresh listener: runs when the user pulls down at the top of the content.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
