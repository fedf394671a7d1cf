/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves: only the members this app calls. */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * A horizontal list that settles with one item centered. A fling moves one item, or several with
 * {@link #setSlideOnFling(boolean)}; an item transformer restyles the items as they move.
 */
public class DiscreteScrollView extends RecyclerView {
    private static final int DEFAULT_TRANSITION_TIME = 150;

    private SnapHelper mSnapHelper;
    private int mTransitionTime = DEFAULT_TRANSITION_TIME;
    private DiscreteScrollItemTransformer mItemTransformer;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    /** true: a fling may pass several items; false: a fling moves to the next item only. */
    public void setSlideOnFling(boolean result) {
        if (mSnapHelper != null) {
            mSnapHelper.attachToRecyclerView(null);
        }
        mSnapHelper = result ? new LinearSnapHelper() : new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
    }

    /** How long moving by one item takes, in milliseconds. */
    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTime = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mItemTransformer = transformer;
        applyItemTransformation();
    }

    @Override
    public void smoothScrollToPosition(int position) {
        final LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                int itemWidth = getChildCount() > 0 ? getChildAt(0).getWidth() : getWidth();
                if (itemWidth <= 0) {
                    return mTransitionTime;
                }
                return Math.max(1, (int) (mTransitionTime * (float) Math.abs(dx) / itemWidth));
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // center the target
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        lm.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // pad both ends so that the first and the last item can be centered
        if (getChildCount() > 0) {
            int pad = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (pad != getPaddingLeft() || pad != getPaddingRight()) {
                setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            }
        }
        applyItemTransformation();
    }

    private void applyItemTransformation() {
        if (mItemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            float position = ((child.getLeft() + child.getRight()) / 2f - center) / width;
            mItemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }
}
