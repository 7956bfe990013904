/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry these machines reach serves: only the
 * members this app calls, under the library's own names.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout around one content view: pulling down at the top of the content starts a refresh,
 * pulling up at its end starts a load-more, each showing its header or footer until it is ended.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    /**
     * This stub is a vertical LinearLayout that stacks header, content and footer, while the
     * library's layout is its own ViewGroup that slides the content with the finger.
     */
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true;
    private int[] colorIds;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && headerCreator != null) {
            header = (View) headerCreator.createRefreshHeader(getContext(), this);
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            header.setVisibility(GONE);
        }
        if (footer == null && footerCreator != null) {
            footer = (View) footerCreator.createRefreshFooter(getContext(), this);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setVisibility(GONE);
        }
        paint(header);
        paint(footer);
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        this.colorIds = colorIds;
        paint(header);
        paint(footer);
    }

    private void paint(View view) {
        if (view == null || colorIds == null || colorIds.length == 0) {
            return;
        }
        view.setBackgroundColor(ContextCompat.getColor(getContext(), colorIds[0]));
        if (colorIds.length > 1 && view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), colorIds[1]));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Turns load-more on or off. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Turns refresh on or off. */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Ends a refresh. */
    public void finishRefresh() {
        // Hides the header at once, while the library animates the header closed.
        show(header, false);
    }

    /** Ends a load-more. */
    public void finishLoadMore() {
        show(footer, false);
    }

    private void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private boolean isBusy() {
        return header != null && header.getVisibility() == VISIBLE
                || footer != null && footer.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pull(event);
        return true;
    }

    /**
     * Starts a refresh or a load-more once a drag passes the touch slop at the matching end of the
     * content; returns whether this layout takes the gesture.
     */
    private boolean pull(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && !isBusy()) {
            float dy = event.getY() - downY;
            // Refresh starts as soon as the drag passes the touch slop, with no content movement,
            // while the library drags the content and starts only on release past the header's
            // trigger height.
            if (dy > touchSlop && refreshEnabled && refreshListener != null && !content.canScrollVertically(-1)) {
                show(header, true);
                refreshListener.onRefresh(this);
                return true;
            }
            if (-dy > touchSlop && loadMoreEnabled && loadMoreListener != null && !content.canScrollVertically(1)) {
                show(footer, true);
                loadMoreListener.onLoadMore(this);
                return true;
            }
        }
        return false;
    }
}
