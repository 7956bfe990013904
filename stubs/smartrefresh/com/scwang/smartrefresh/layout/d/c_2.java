/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the names its code uses.
 */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Refresh listener: runs when the user pulls down at the top of the content.
 */
public interface c_2 {
    void a_(j refreshLayout);
}
