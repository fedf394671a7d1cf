/*
 * Turns vertical drags on a FrameLayout into a pull-to-refresh gesture. onInterceptTouchEvent
 * takes the touch stream once the content child is at its top and the finger has moved down past
 * the touch slop. onTouchEvent then moves the content through moveContent and switches the header
 * between its pull and release states. On release, offset decides between entering the refreshing
 * state and animating back to 0. content() and header() find the two children by whether they
 * implement Refresh, and all three paths share offset, downY and refreshing.
 */
package com.garbezo.xiaoba.life.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.garbezo.xiaoba.life.refreshlayout.defaultview.Refresh;

/**
 * Pull-to-refresh layout: dragging the content down while it is at its top pulls it (at half the
 * finger's speed); released past the refresh height it stays there and onRefresh is called until
 * setRefreshing(false). A child implementing {@link Refresh} is told the pull state and height.
 */
public class QRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The content moves half the finger distance, so a 400 px drag gives an offset of 200.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final long RESET_DURATION = 250;

    private OnRefreshListener onRefreshListener;
    private final int touchSlop;
    /**
     * This is 64 dp in pixels. At density 3 it is 192, so the 400 px drag above (offset 200)
     * passes it.
     */
    private final float refreshHeight;
    private float downY;
    private boolean beingDragged;
    private boolean refreshing;
    /**
     * The latest target translation. It is set before any animation runs, so ACTION_UP reads where
     * the content is headed, not where it is drawn.
     */
    private float offset;

    public QRefreshLayout(Context context) {
        this(context, null);
    }

    public QRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or ends the refreshing state (without calling onRefresh).
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            Refresh header = header();
            if (header != null) {
                header.setRefresh();
            }
            // Parks the content at exactly refreshHeight, whatever the pull distance was.
            moveContent(refreshHeight, true);
        } else {
            moveContent(0, true);
        }
    }

    private View content() {
        // Searches from the last child, so the topmost non-Refresh child is the content. Returns
        // null if every child implements Refresh.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!(child instanceof Refresh)) {
                return child;
            }
        }
        return null;
    }

    private Refresh header() {
        // Returns the first Refresh child in child order; any later ones are ignored.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Refresh) {
                return (Refresh) getChildAt(i);
            }
        }
        return null;
    }

    private void moveContent(float y, boolean animate) {
        // Recorded even when there is no content child, so offset still tracks the requested
        // position.
        offset = y;
        View content = content();
        if (content == null) {
            return;
        }
        if (animate) {
            content.animate().translationY(y).setDuration(RESET_DURATION).start();
        } else {
            content.setTranslationY(y);
        }
        Refresh header = header();
        if (header != null) {
            // Splits the offset into the part up to refreshHeight, the overshoot beyond it, and
            // the total. With refreshHeight 192 and y 200, this passes 192, 8 and 200.
            header.setHeight(Math.min(y, refreshHeight), Math.max(0, y - refreshHeight), y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // While refreshing, touches go to the children so the content can scroll.
        if (!isEnabled() || refreshing || content == null) {
            return false;
        }
        // downY follows the finger while the content can still scroll up. The pull distance then
        // counts from the point where the content reached its top.
        if (content.canScrollVertically(-1)) {
            downY = ev.getY();
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the slop starts a pull; upward moves leave the content
                // to scroll.
                if (ev.getY() - downY > touchSlop) {
                    beingDragged = true;
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true keeps ACTION_MOVE and ACTION_UP coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so dragging above the start point cannot push the content upward.
                float y = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                // Not animated, so the content follows the finger frame by frame.
                moveContent(y, false);
                Refresh header = header();
                if (header != null) {
                    if (y >= refreshHeight) {
                        header.setReleaseToRefresh();
                    } else {
                        header.setPullToRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // offset holds the last moved position. With the numbers above, 200 ≥ 192 starts a
                // refresh.
                if (offset >= refreshHeight) {
                    // Enters the refreshing state before the listener runs. A listener that calls
                    // setRefreshing(false) right away is therefore not overridden afterwards.
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    moveContent(0, true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
