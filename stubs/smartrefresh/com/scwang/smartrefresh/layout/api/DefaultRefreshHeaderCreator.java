/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the library's own names.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header of each layout.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
