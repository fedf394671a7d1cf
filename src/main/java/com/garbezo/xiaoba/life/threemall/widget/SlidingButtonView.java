package com.garbezo.xiaoba.life.threemall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * A row that slides left to show its delete button. Its single child holds the content
 * (R.id.layout_content, stretched to the row's width) followed by the delete button
 * (R.id.delete_layout). Released past half of the button's width the row opens, otherwise it
 * closes again; the listener hears of each touch and of each opening.
 */
public class SlidingButtonView extends HorizontalScrollView {

    /**
     * Told when a row is touched (so that another open row can close) and when a row has opened.
     */
    public interface IconSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IconSlidingButtonListener mIconSlidingButtonListener;
    private View mContentView;
    private View mDeleteView;
    private int mScrollWidth;
    private boolean mIsOpen = false;
    private boolean mCanTouch = true;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IconSlidingButtonListener listener) {
        mIconSlidingButtonListener = listener;
    }

    /**
     * With touch off the row neither slides nor reports touches; its children still get clicks.
     */
    public void setCanTouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentView == null) {
            mContentView = findViewById(R.id.layout_content);
            mDeleteView = findViewById(R.id.delete_layout);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mContentView != null && width > 0) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            if (params != null && params.width != width) {
                params.width = width;
                mContentView.setLayoutParams(params);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(0, 0);
            mIsOpen = false;
        }
        mScrollWidth = mDeleteView == null ? 0 : mDeleteView.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanTouch) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanTouch) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIconSlidingButtonListener != null) {
                    mIconSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollX();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Opens the row when it was slid past half of the delete button, else closes it.
     */
    private void changeScrollX() {
        if (mScrollWidth > 0 && getScrollX() >= mScrollWidth / 2) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public void openMenu() {
        if (mIsOpen) {
            smoothScrollTo(mScrollWidth, 0);
            return;
        }
        smoothScrollTo(mScrollWidth, 0);
        mIsOpen = true;
        if (mIconSlidingButtonListener != null) {
            mIconSlidingButtonListener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        mIsOpen = false;
    }
}
