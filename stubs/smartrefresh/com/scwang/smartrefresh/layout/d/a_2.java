/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the names its code uses.
 */
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Load-more listener: runs when the user pulls up at the end of the content.
 */
public interface a_2 {
    void a(j refreshLayout);
}
