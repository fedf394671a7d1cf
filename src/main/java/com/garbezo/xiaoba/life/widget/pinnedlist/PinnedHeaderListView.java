package com.garbezo.xiaoba.life.widget.pinnedlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose current section header stays pinned at the top, pushed up by the next
 * section's header as it arrives. The adapter says where headers are
 * ({@link PinnedHeaderAdapter}); the list's scroll listener calls
 * {@link #configureHeaderView(int)}.
 */
public class PinnedHeaderListView extends ListView {

    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    private PinnedHeaderAdapter headerAdapter;
    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The view drawn as the pinned header. */
    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        headerAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /** Updates the pinned header for the row at the top of the list. */
    public void configureHeaderView(int position) {
        if (headerView == null || headerAdapter == null) {
            return;
        }
        switch (headerAdapter.getPinnedHeaderState(position)) {
            case PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PINNED_HEADER_VISIBLE:
                headerAdapter.configurePinnedHeader(headerView, position, 255);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                int alpha = bottom < headerHeight ? 255 * (headerHeight + y) / headerHeight : 255;
                headerAdapter.configurePinnedHeader(headerView, position, alpha);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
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
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /** Where the section headers are. */
    public interface PinnedHeaderAdapter {
        /**
         * @return {@link #PINNED_HEADER_GONE}, {@link #PINNED_HEADER_VISIBLE} or
         * {@link #PINNED_HEADER_PUSHED_UP} for the row at the top
         */
        int getPinnedHeaderState(int position);

        /** Fills the pinned header for the row at the top. */
        void configurePinnedHeader(View header, int position, int alpha);
    }
}
