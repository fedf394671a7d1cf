/*
 * A RecyclerView for use inside a ScrollViewWithStickHeader. On each touch-down it tells its
 * layout manager whether vertical scrolling is allowed. After construction it posts a task that
 * walks up the parent chain to find the enclosing header scroll view. Until that task runs, the
 * field stays null and touches pass straight through. The decision uses the outer view's isBottom
 * state and ViewUtil.isScrolledToTop for this list. It only takes effect when the layout manager
 * is a NoSlideLinearLayoutManager.
 */
package com.garbezo.xiaoba.life.offline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 特殊处理套在带头部滑动的ScrollView中RecycleView的滑动
 */
public class ChildRecyclerView extends RecyclerView {

    private static final String TAG = "MyRecyclerView";

    private ScrollViewWithStickHeader mScrollViewWithStickHeader;

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusableInTouchMode(false);
        // Posted so the lookup runs once the view is attached, since the parent chain is not built
        // inside the constructor.
        post(new Runnable() {
            @Override
            public void run() {
                View view = ChildRecyclerView.this;
                // 向上查找外层的ScrollViewWithStickHeader
                while (true) {
                    // Requires some ancestor to be a ScrollViewWithStickHeader, because the loop
                    // has no other exit.
                    if (view.getParent() instanceof ScrollViewWithStickHeader) {
                        break;
                    } else {
                        view = (View) view.getParent();
                    }
                }
                mScrollViewWithStickHeader = (ScrollViewWithStickHeader) view.getParent();
            }
        });
    }


    /**
     * Y of the last ACTION_DOWN, in this view's coordinates.
     */
    float downY = 0;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        if (mScrollViewWithStickHeader != null) {
            // True when the outer view is at its bottom, or when it is not and this list is not
            // scrolled to its top. It is false only when the outer view is above its bottom and
            // the list is at its top.
            boolean canVerScroll = mScrollViewWithStickHeader.isBottom() ? true : !mScrollViewWithStickHeader.isBottom() && !ViewUtil.isScrolledToTop(this) ? true : false;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    // 按下时决定列表是否允许竖向滑动
                    LayoutManager layoutManager = getLayoutManager();
                    // Any other layout manager ignores the decision, so the list scrolls normally.
                    if (layoutManager instanceof NoSlideLinearLayoutManager) {
                        ((NoSlideLinearLayoutManager) layoutManager).setCanVerScroll(canVerScroll);
                    }
                    break;
            }
        }
        // Always delegates, so no event is consumed here; only the layout manager flag changes.
        return super.dispatchTouchEvent(ev);
    }

}
