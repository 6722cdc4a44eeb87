// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the members this app calls,
// written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A container around the scrolling content. Pulling the content down while it is at its top
 * refreshes; dragging it up while it is at its bottom loads more. The content follows the finger
 * and stays pulled aside until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int triggerDistance;
    private final int holdDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private int state = STATE_NONE;

    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while dragging up, 0 otherwise. */
    private int dragDirection;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are not read, so settings given in layout XML, such as srlEnableLoadMore or
     * srlDragRate, have no effect in this stub, unlike SmartRefreshLayout, which reads them from
     * its styleable attributes.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (70 * density);
        holdDistance = (int) (50 * density);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore decided it. */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = true;
        }
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            settle(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            settle(0);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDrag(ev)) {
                    return true;
                }
                float moved = (ev.getY() - downY) * DRAG_RATE;
                offset = dragDirection > 0 ? Math.max(0, moved) : Math.min(0, moved);
                moveContent(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag once the finger has moved vertically past the slop towards a free edge. */
    private boolean startDrag(MotionEvent ev) {
        if (state != STATE_NONE) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy > 0 && enableRefresh && !canChildScroll(this, -1, ev.getX(), ev.getY())) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && !canChildScroll(this, 1, ev.getX(), ev.getY())) {
            dragDirection = -1;
        } else {
            return false;
        }
        downY = ev.getY();
        offset = 0;
        return true;
    }

    private void release() {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction > 0 && offset >= triggerDistance && refreshListener != null) {
            state = STATE_REFRESHING;
            settle(holdDistance);
            refreshListener.onRefresh(this);
        } else if (direction < 0 && -offset >= triggerDistance && loadMoreListener != null) {
            state = STATE_LOADING;
            settle(-holdDistance);
            loadMoreListener.onLoadMore(this);
        } else if (state == STATE_NONE) {
            settle(0);
        }
        offset = 0;
    }

    /**
     * Every child moves with the finger, so no refresh header or load-more footer appears in the
     * gap that opens. SmartRefreshLayout proper tells its header and footer children apart from
     * the content and shows them while pulling.
     */
    private void moveContent(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    private void settle(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(y).setDuration(200).start();
        }
    }

    /** Whether a view under (x, y) can still scroll in the direction (-1 up, 1 down). */
    private static boolean canChildScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                    && canChildScroll(child, direction, cx, cy)) {
                return true;
            }
        }
        return false;
    }
}
