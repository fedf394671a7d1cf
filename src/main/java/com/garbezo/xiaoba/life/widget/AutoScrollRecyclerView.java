/*
 * Advances a DiscreteScrollView by one item every INTERVAL milliseconds through a Runnable that
 * reposts itself on the view's message queue. startAutoScroll and stopAutoScroll set the running
 * flag that the Runnable checks. Each step takes the child nearest the horizontal middle as the
 * current item and moves to the next position.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * A centred, snapping horizontal list that moves on to the next item every few seconds while
 * auto scroll runs, starting again from the first after the last.
 */
public class AutoScrollRecyclerView extends DiscreteScrollView {

    private static final long INTERVAL = 3000;
    private boolean running;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            Adapter adapter = getAdapter();
            // Stopping, a missing adapter or an empty list ends the chain, because no new step is
            // posted.
            if (!running || adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            // Wraps around: with 5 items and item 4 centred, (4 + 1) % 5 gives 0.
            int next = (currentItem() + 1) % adapter.getItemCount();
            smoothScrollToPosition(next);
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Clearing first keeps repeated calls from queuing two chains that would step twice per
        // interval.
        stopAutoScroll();
        running = true;
        postDelayed(scrollNext, INTERVAL);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(scrollNext);
    }

    /** The adapter position of the item nearest the middle. */
    private int currentItem() {
        int center = getWidth() / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With width 1080 the middle is 540, so a child spanning 300..780 scores 0.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        // With no children, or a nearest child that has no adapter position (-1), the result is 0.
        return Math.max(0, best);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step; running keeps its value.
        removeCallbacks(scrollNext);
        super.onDetachedFromWindow();
    }
}
