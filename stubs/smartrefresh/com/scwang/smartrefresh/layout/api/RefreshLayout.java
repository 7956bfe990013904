/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the library's own names.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the header and footer creators see it.
 */
public interface RefreshLayout {
    /**
     * Colours the header and footer: the first colour resource is their background, the second
     * their text.
     */
    void setPrimaryColorsId(int... colorIds);
}
