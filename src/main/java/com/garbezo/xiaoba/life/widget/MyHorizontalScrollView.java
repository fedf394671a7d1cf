/*
 * Reports scrolling to a ScrollViewListener: each scroll change is forwarded, and after the finger
 * lifts a task polls the scroll position until it stops moving, then reports how far it ended from
 * where the gesture's scrolling began. That start point, oldL, is captured from the first
 * onScrollChanged after ACTION_DOWN, guarded by firstOldL. The first poll needs setHandler, and a
 * listener must be set by the time scrolling stops.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener mListener;
    private float startX;
    private float endX;
    private Handler mHandler;
    /**
     * Poll interval in milliseconds for scrollTask.
     */
    private int scrollDealy = 1;
    private int currentScroll;
    private int oldL;
    /**
     * False until oldL holds the start of the current gesture; reset on ACTION_DOWN and after each
     * stop report.
     */
    private boolean firstOldL;

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public void setListener(ScrollViewListener listener) {
        this.mListener = listener;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        Log.i("dan.y", "isfirstoldl:" + firstOldL);
        if (!firstOldL) {
            Log.i("dan.y", "isfirstoldl:" + firstOldL);
            // oldx of the first change is the position before scrolling moved.
            oldL = oldx;
            firstOldL = true;
        }
        if (null != mListener) {
            mListener.onScrollChanged(x, y, oldx, oldy);
        }
        super.onScrollChanged(x, y, oldx, oldy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                endX = ev.getX();
                // Snapshot that scrollTask compares with the position one poll later.
                currentScroll = this.getScrollX();
                if (mHandler != null) {
                    mHandler.postDelayed(scrollTask, scrollDealy);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                firstOldL = false;
                Log.i("dan.y", "startX:" + startX);
                break;

            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int newScroll = MyHorizontalScrollView.this.getScrollX();
            if (currentScroll == newScroll) {
                Log.i("dan.y", "oldl:" + oldL);
                firstOldL = false;
                // Equal positions across one poll mean scrolling stopped; the offset is signed,
                // e.g. oldL 100 with a stop at 340 gives 240 and a stop at 40 gives -60.
                mListener.onScrollStopped(currentScroll - oldL);
                mHandler.removeCallbacks(scrollTask);
            } else {
                currentScroll = MyHorizontalScrollView.this.getScrollX();
                // Still moving: take a new snapshot and poll again through the view's own handler.
                MyHorizontalScrollView.this.postDelayed(scrollTask, scrollDealy);
            }
        }
    };

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);

        void onScrollStopped(int offset);
    }
}
