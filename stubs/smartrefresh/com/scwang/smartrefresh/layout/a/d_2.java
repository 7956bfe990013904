/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the names its code uses.
 */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

/**
 * Makes the header of each layout.
 */
public interface d_2 {
    g a(Context context, j layout);
}
