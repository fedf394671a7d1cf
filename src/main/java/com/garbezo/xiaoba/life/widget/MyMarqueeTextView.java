package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line notice whose text runs from right to left across the view and starts again once it
 * has left: {@link #init(WindowManager)} after setting the text, then {@link #startScroll()};
 * {@link #setSpeed(double)} sets the pixels moved per frame.
 */
public class MyMarqueeTextView extends TextView {

    /** One frame at 60 fps. */
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textWidth;
    private float viewWidth;
    private float step;
    private double speed = 1;
    private boolean scrolling;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            step += speed;
            if (step > viewWidth + textWidth) {
                step = 0;
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public MyMarqueeTextView(Context context) {
        super(context);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text colour. */
    public void setColors(int color) {
        setTextColor(color);
    }

    /** Pixels the text moves per frame. */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /** Measures the text and the room to run in (the view, or the screen before layout). */
    public void init(WindowManager windowManager) {
        paint.set(getPaint());
        paint.setColor(getCurrentTextColor());
        textWidth = paint.measureText(getText().toString());
        viewWidth = getWidth();
        if (viewWidth == 0 && windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            viewWidth = metrics.widthPixels;
        }
        step = 0;
    }

    public void startScroll() {
        if (!scrolling) {
            scrolling = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(frame);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            viewWidth = w;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling) {
            super.onDraw(canvas);
            return;
        }
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(getText().toString(), viewWidth - step, y, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(frame);
            postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
