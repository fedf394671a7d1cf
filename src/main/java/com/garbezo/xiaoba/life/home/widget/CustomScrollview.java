/*
 * Detects an upward swipe over a scroll view and reports it to a registered callback. ACTION_DOWN
 * records the start point, and each ACTION_MOVE compares the current Y against it. The start and
 * current coordinates persist between calls, so a DOWN must come before the MOVE events are
 * measured.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollview extends ScrollView {

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;

    // Intercepts an upward swipe of more than 25px and reports it to the listener
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mPosX = ev.getX();
                mPosY = ev.getY();
                // The base class still sees the DOWN so its scroll state starts here, but
                // returning false leaves the gesture with the children for now.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = ev.getX();
                mCurPosY = ev.getY();
                // Y grows downward, so a negative difference means upward movement. For example,
                // down at 300 and a move to 260 gives -40, which passes the 25px limit.
                if (mCurPosY - mPosY < 0.0f && Math.abs(mCurPosY - mPosY) > 25f) {
                    if (mOnTouchHuaDong != null) {
                        mOnTouchHuaDong.setOnTouchHuaDong1();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    /**
     * Stays null until setOnTouchHuaDong is called; interception still happens without a listener.
     */
    setOnTouchHuaDong mOnTouchHuaDong;

    public void setOnTouchHuaDong(setOnTouchHuaDong onTouchHuaDong) {
        this.mOnTouchHuaDong = onTouchHuaDong;
    }

    public interface setOnTouchHuaDong {
        void setOnTouchHuaDong1();
    }

}
