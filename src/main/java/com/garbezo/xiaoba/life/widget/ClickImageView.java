/*
 * Lowers the image's alpha to 0.6 on touch down and restores it when the touch lifts or is
 * cancelled; click handling is left to ImageView.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image button that dims while it is pressed.
 */
public class ClickImageView extends ImageView {

    public ClickImageView(Context context) {
        super(context);
        // Being clickable makes ImageView consume the down event, so the up or cancel that
        // restores full alpha reaches this view.
        setClickable(true);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel also restores it, so a gesture taken over by a parent does not leave the
                // image dimmed.
                setAlpha(1f);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
