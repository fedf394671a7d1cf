/*
 * A ScrollView that claims touch gestures from its parent while it can still scroll. Once a
 * vertical over-scroll clamps at either end, it gives the gesture back. onOverScrolled records the
 * clamp in isOverScroll, and the flag is cleared on each ACTION_DOWN and again after the hand-off.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FoolishScrollView extends ScrollView {

    private boolean isOverScroll = false;

    public FoolishScrollView(Context context) {
        super(context);
    }

    public FoolishScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // clampedY，滚动到头时此值为true,开始滚动时此值为false
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        isOverScroll = clampedY;
        System.out.println("isOverScroll:" + isOverScroll);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isOverScroll = false;
        }
        if (!isOverScroll) {
            // Stops ancestors from intercepting the gesture, so an enclosing scroller does not
            // take the motion while this view is scrolling.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(ev);
        } else {
            // Lets the parent intercept again and returns false, so the edge-reached motion passes
            // to the parent. Clearing the flag makes the next event check again.
            this.getParent().requestDisallowInterceptTouchEvent(false);
            this.isOverScroll = false;
            return false;
        }
    }
}
