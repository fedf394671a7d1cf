package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal RecyclerView inside a ViewPager2: while it can still scroll in the direction of a
 * sideways drag it keeps the gesture, so the pager only turns the page at its ends.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                if (Math.abs(dx) > Math.abs(dy)) {
                    // a drag to the left scrolls the list right, and the other way round
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(dx < 0 ? 1 : -1));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
