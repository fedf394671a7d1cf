/*
 * Draws one extra header view on top of a ListView, outside the list's own children, so it stays
 * at the top while rows scroll under it. setPinnedHeaderView supplies the view, onMeasure sizes
 * it, and onLayout places it at the top and calls configureHeaderView for the first visible
 * position. dispatchDraw paints it after the rows whenever headerVisible is set. The adapter must
 * implement PinnedHeaderAdapter; otherwise the adapter field stays null and configureHeaderView
 * does nothing.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the current section pinned at its top; the next section's
 * header pushes it up. The adapter says per row whether the header shows
 * ({@link PinnedHeaderAdapter#getPinnedHeaderState}) and fills it.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * 0: hidden, 1: shown, 2: pushed up by the next section.
         */
        int getPinnedHeaderState(int position);

        /**
         * The alpha handed in runs from 0 to 255: it is 255 while the header is shown in place and
         * smaller while it is pushed up.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    /**
     * Full opacity, the alpha used whenever the header sits fully in place.
     */
    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter adapter;
    private View headerView;
    /**
     * Written by configureHeaderView and read by dispatchDraw; it decides whether the header is
     * painted at all.
     */
    private boolean headerVisible;
    /**
     * Cached in onMeasure; layout and the pushed-up offset both use these sizes.
     */
    private int headerViewWidth;
    private int headerViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // Fading edges are turned off only when a view is set; clearing the header later
            // leaves the length at 0.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement PinnedHeaderAdapter leaves this field null, so
        // configureHeaderView returns at once, while the list itself still shows the adapter's
        // rows.
        this.adapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child of the list, so ListView never measures it; it is measured
            // here with the list's own specs.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerViewWidth = headerView.getMeasuredWidth();
            headerViewHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Placed at the list's top-left corner; configureHeaderView may then shift it up.
            headerView.layout(0, 0, headerViewWidth, headerViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Updates the pinned header for the first visible row (the adapter's position).
     */
    public void configureHeaderView(int position) {
        // Nothing can be configured until both a header view and a PinnedHeaderAdapter are set.
        if (headerView == null || adapter == null) {
            return;
        }
        int state = adapter.getPinnedHeaderState(position);
        switch (state) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(headerView, position, MAX_ALPHA);
                // The header is laid out again only when an earlier push moved it away from the
                // top.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerViewWidth, headerViewHeight);
                }
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView != null) {
                    int bottom = firstView.getBottom();
                    int y;
                    int alpha;
                    // Example: with a 60 px header and the first row's bottom at 45, y = -15, so
                    // the header moves up 15 px and alpha = 255 * 45 / 60 = 191. When the bottom
                    // is at or below the header height, the header stays at 0 and fully opaque.
                    if (bottom < headerViewHeight) {
                        y = bottom - headerViewHeight;
                        alpha = MAX_ALPHA * (headerViewHeight + y) / headerViewHeight;
                    } else {
                        y = 0;
                        alpha = MAX_ALPHA;
                    }
                    adapter.configurePinnedHeader(headerView, position, alpha);
                    if (headerView.getTop() != y) {
                        headerView.layout(0, y, headerViewWidth, headerViewHeight + y);
                    }
                    // If the list has no child yet, headerVisible keeps its previous value.
                    headerVisible = true;
                }
                break;
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            // Drawn after the rows, so it covers them; drawChild uses the header's own layout,
            // including a negative top while it is pushed up.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
