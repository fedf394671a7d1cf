package com.garbezo.xiaoba.life.offline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView holding a header and a list part (the content view). The content view is sized
 * to the visible height less the suspension view (a bar floating over the bottom), so that once
 * the view is scrolled to its bottom the content sticks at the top and its inner lists scroll.
 */
public class ScrollViewWithStickHeader extends ScrollView {

    private View mContentView;
    private View mSuspensionView;

    public ScrollViewWithStickHeader(Context context) {
        super(context);
    }

    public ScrollViewWithStickHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithStickHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
        resizeContentView();
    }

    public void setSuspensionView(View suspensionView) {
        mSuspensionView = suspensionView;
        resizeContentView();
    }

    /**
     * Whether the view is scrolled to its end.
     */
    public boolean isBottom() {
        return !canScrollVertically(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeContentView();
    }

    private void resizeContentView() {
        if (mContentView == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                int height = getHeight();
                if (height <= 0) {
                    return;
                }
                if (mSuspensionView != null && mSuspensionView.getVisibility() == View.VISIBLE) {
                    height -= mSuspensionView.getHeight();
                }
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                if (params != null && params.height != height) {
                    params.height = height;
                    mContentView.setLayoutParams(params);
                }
            }
        });
    }
}
