/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the library's own names.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A plain header: a line of text shown while a refresh runs.
 */
public class WaterDropHeader extends TextView implements RefreshHeader {
    /**
     * Shows fixed text here; the library's header draws an animated water drop.
     */
    public WaterDropHeader(Context context) {
        super(context);
        setText("正在刷新…");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
