/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the library's own names.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A header, the view shown while a refresh runs.
 */
public interface RefreshHeader {
}
