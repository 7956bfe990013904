/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the names its code uses.
 */
package com.scwang.smartrefresh.layout.a;

/**
 * The refresh layout as the header and footer creators see it.
 */
public interface j {
    /**
     * Colours the header and footer: the first colour resource is their background, the second
     * their text.
     */
    void c(int... colorIds);
}
