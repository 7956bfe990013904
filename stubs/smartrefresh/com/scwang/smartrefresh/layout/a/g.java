/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the names its code uses.
 */
package com.scwang.smartrefresh.layout.a;

/**
 * A header, the view shown while a refresh runs.
 */
public interface g {
}
