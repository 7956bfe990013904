/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the library's own names.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A plain footer: a line of text shown while a load-more runs.
 */
public class BallPulseFooter extends TextView implements RefreshFooter {
    /**
     * Shows fixed text here; the library's footer animates pulsing balls.
     */
    public BallPulseFooter(Context context) {
        super(context);
        setText("正在加载…");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
