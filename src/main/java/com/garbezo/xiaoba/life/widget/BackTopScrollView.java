/*
 * A ScrollView that forwards every scroll change to an optional listener and shows or hides a
 * registered back-to-top view. The view is shown when the vertical offset passes offsetHeight and
 * hidden otherwise. Tapping that view smooth-scrolls to the top and hides it at once.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 带快速回到顶部的滚动视图
 */
public class BackTopScrollView extends ScrollView {

    /**
     * 触发快速回到顶部的偏差高度
     */
    private int offsetHeight = 500;

    /**
     * 快速回到顶部的视图
     */
    private View backTopView;

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Optional; when null, scroll changes are still processed for the back-to-top view.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public BackTopScrollView(Context context) {
        super(context);
    }

    public BackTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackTopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
        if (backTopView != null) {
            // The check is strict, so with the default 500 an offset of exactly 500 still hides
            // the view and 501 shows it.
            if (t > offsetHeight) {
                backTopView.setVisibility(VISIBLE);
            } else {
                backTopView.setVisibility(GONE);
            }
        }
    }

    /**
     * Replaces any click listener already set on the given view.
     */
    public void setBackTopView(final View backTopView) {
        backTopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScrollTo(0, 0);
                // Hidden immediately on tap rather than waiting for the scroll to pass back under
                // the threshold.
                backTopView.setVisibility(GONE);
            }
        });
        this.backTopView = backTopView;
    }

    public void setOffsetHeight(int offsetHeight) {
        this.offsetHeight = offsetHeight;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

}
