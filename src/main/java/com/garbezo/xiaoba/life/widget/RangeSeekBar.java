/*
 * Draws a track with two thumbs and lets a touch drag whichever is nearer. Values map linearly
 * onto x between the centres of the two end thumb positions (padding plus half a thumb). setRules
 * sets the bounds, reserve and cells and resets the range to the full span. setValue only clamps,
 * while touches go through moveThumb, which also snaps to cells and keeps the gap. The listener
 * hears every setValue and moveThumb, including the one inside setRules.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A bar with two thumbs choosing a range (a price from ... to ...). The range is split into
 * cells the thumbs snap to, and the thumbs keep at least the reserve apart; the listener hears
 * every change.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable thumb;
    private int selectedColor = 0xFFE6212F;
    private int defaultColor = 0xFFD5D5D5;
    private int tickColor = 0xFFFFFFFF;
    private float min = 0;
    private float max = 100;
    private float reserve;
    private int cells;
    private float left;
    private float right = 100;
    /** 0: none, 1: the left thumb, 2: the right one. */
    private int dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @param thumbResId    the thumbs' drawable
     * @param selectedColor the bar between the thumbs
     * @param defaultColor  the bar outside them
     * @param tickColor     the marks between cells
     */
    public void setStyles(int thumbResId, int selectedColor, int defaultColor, int tickColor) {
        this.thumb = ContextCompat.getDrawable(getContext(), thumbResId);
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        this.tickColor = tickColor;
        requestLayout();
        invalidate();
    }

    /**
     * @param reserve the least distance between the thumbs
     * @param cells   how many steps the range has (0: no steps)
     */
    public void setRules(float min, float max, float reserve, int cells) {
        this.min = min;
        this.max = max;
        this.reserve = reserve;
        this.cells = cells;
        setValue(min, max);
    }

    public void setValue(float low, float high) {
        // No snapping or reserve is applied here: with min 0 and max 100, setValue(120, 50) gives
        // left 100 and right 100, because right may not fall below left.
        left = Math.max(min, Math.min(low, max));
        right = Math.max(left, Math.min(high, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one thumb plus vertical padding; an exact height spec still wins through
        // resolveSize.
        int height = thumbSize() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = thumbSize();
        // The track ends are inset by half a thumb so thumbs at min or max stay wholly inside the
        // view.
        float start = getPaddingLeft() + size / 2f;
        float end = getWidth() - getPaddingRight() - size / 2f;
        float cy = getHeight() / 2f;
        // Track thickness is an eighth of the thumb, at least 2px.
        float lineHeight = Math.max(2, size / 8f);
        paint.setColor(defaultColor);
        canvas.drawRect(start, cy - lineHeight / 2, end, cy + lineHeight / 2, paint);
        float lx = toX(left, start, end);
        float rx = toX(right, start, end);
        paint.setColor(selectedColor);
        canvas.drawRect(lx, cy - lineHeight / 2, rx, cy + lineHeight / 2, paint);
        // Marks go only on inner cell boundaries: 4 cells give 3 marks at a quarter, half and
        // three quarters.
        if (cells > 1) {
            paint.setColor(tickColor);
            for (int i = 1; i < cells; i++) {
                float x = start + (end - start) * i / cells;
                canvas.drawRect(x - 1, cy - lineHeight / 2, x + 1, cy + lineHeight / 2, paint);
            }
        }
        drawThumb(canvas, lx, cy, size);
        drawThumb(canvas, rx, cy, size);
    }

    private void drawThumb(Canvas canvas, float cx, float cy, int size) {
        if (thumb != null) {
            thumb.setBounds((int) (cx - size / 2f), (int) (cy - size / 2f), (int) (cx + size / 2f), (int) (cy + size / 2f));
            thumb.draw(canvas);
        } else {
            paint.setColor(selectedColor);
            canvas.drawCircle(cx, cy, size / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = thumbSize();
        float start = getPaddingLeft() + size / 2f;
        float end = getWidth() - getPaddingRight() - size / 2f;
        // Before layout or when too narrow there is no track to map a touch onto.
        if (end <= start) {
            return false;
        }
        // The touch's fraction along the track is clamped to 0..1, so touches past either end give
        // min or max.
        float value = min + (max - min) * Math.max(0, Math.min(1, (event.getX() - start) / (end - start)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken and ties go to the left one, except when both thumbs
                // sit together and the touch is to their right: with both at 50, a touch at 70
                // takes the right thumb so it can move outward.
                dragging = Math.abs(value - left) <= Math.abs(value - right) && !(left == right && value > right) ? 1 : 2;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        float step = cells > 0 ? (max - min) / cells : 0;
        if (step > 0) {
            // Snaps to the nearest cell: min 0, max 100, 4 cells give a step of 25, and 37 becomes
            // round(1.48) = 1 step, so 25.
            value = min + Math.round((value - min) / step) * step;
        }
        // The gap is at least one step so snapped thumbs never share a cell: reserve 10 with step
        // 25 keeps them 25 apart.
        float gap = Math.max(reserve, step);
        if (dragging == 1) {
            left = Math.max(min, Math.min(value, right - gap));
        } else if (dragging == 2) {
            right = Math.min(max, Math.max(value, left + gap));
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right);
        }
    }

    private float toX(float value, float start, float end) {
        // When max equals min both thumbs sit at the start instead of dividing by zero.
        return max == min ? start : start + (end - start) * (value - min) / (max - min);
    }

    private int thumbSize() {
        if (thumb != null && thumb.getIntrinsicHeight() > 0) {
            return thumb.getIntrinsicHeight();
        }
        // Without a drawable, or one with no intrinsic height, thumbs are 24dp.
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);
    }
}
