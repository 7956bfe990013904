/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the names its code uses.
 */
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

/**
 * Makes the footer of each layout.
 */
public interface b_2 {
    f a(Context context, j layout);
}
