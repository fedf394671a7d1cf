/*
 * Draws a grey track, an orange segment between two white round thumbs, and a label above each
 * thumb. Values map linearly from minValue..maxValue onto the padded track. setRules sets the
 * bounds, the gap and the steps, and setValue places both thumbs from code and reports with
 * isFromUser false. On ACTION_DOWN a touch picks a thumb, then moveThumb turns each x into a value
 * snapped to steps. It keeps that value at least reserve from the other thumb and reports real
 * changes with isFromUser true.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider with two thumbs choosing a range between min and max. setRules fixes the
 * bounds, the least gap between the thumbs and the number of steps; each thumb shows its
 * description text above it.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used for every size so the bar scales with screen density.
     */
    private final float density;
    private float minValue = 0;
    private float maxValue = 100;
    private float reserve = 0;
    private int cells = 0;
    private float leftValue = 0;
    private float rightValue = 100;
    private String leftDescription;
    private String rightDescription;
    private OnRangeChangedListener listener;
    /**
     * Null while no drag is in progress; otherwise true for the left thumb and false for the
     * right. ACTION_MOVE is ignored while it is null.
     */
    private Boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * @param min     lowest value
     * @param max     highest value
     * @param reserve least distance between the two values
     * @param cells   number of steps between min and max (0: no steps)
     */
    public void setRules(float min, float max, float reserve, int cells) {
        // Equal or reversed bounds are ignored entirely, so xOf and valueAt never divide by a zero
        // range.
        if (max <= min) {
            return;
        }
        this.minValue = min;
        this.maxValue = max;
        // A negative reserve or step count counts as 0, meaning no gap and no steps.
        this.reserve = Math.max(0, reserve);
        this.cells = Math.max(0, cells);
        // The current values are only clamped into the new bounds; they are not snapped or spread
        // apart, and no listener is called.
        leftValue = clamp(leftValue, minValue, maxValue);
        rightValue = clamp(rightValue, minValue, maxValue);
        invalidate();
    }

    /**
     * Sets the left value; the right one goes to the maximum.
     */
    public void setValue(float value) {
        // Example: with bounds 0..100, setValue(30) gives the range 30..100.
        setValue(value, maxValue);
    }

    public void setValue(float left, float right) {
        // The arguments may come in either order, so setValue(80, 20) gives 20..80. The reserve
        // gap is not applied here.
        float low = clamp(Math.min(left, right), minValue, maxValue);
        float high = clamp(Math.max(left, right), minValue, maxValue);
        leftValue = low;
        rightValue = high;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public float[] getCurrentRange() {
        // A new array is returned on each call, so changing it does not move the thumbs.
        return new float[]{leftValue, rightValue};
    }

    public void setLeftProgressDescription(String description) {
        this.leftDescription = description;
        invalidate();
    }

    public void setRightProgressDescription(String description) {
        this.rightDescription = description;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(value, high));
    }

    private float thumbRadius() {
        return 11 * density;
    }

    private float lineLeft() {
        // Each end of the track is inset by the thumb radius plus 2 dp, so a thumb at min or max
        // stays inside the padding.
        return getPaddingLeft() + thumbRadius() + 2 * density;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - thumbRadius() - 2 * density;
    }

    private float lineY() {
        // The track sits near the bottom, which leaves room above it for the labels.
        return getHeight() - getPaddingBottom() - thumbRadius() - 4 * density;
    }

    private float xOf(float value) {
        // Linear map. Example: with bounds 0..100 and the track from 30 to 330 px, the value 25
        // lands at 30 + 0.25 * 300 = 105.
        return lineLeft() + (value - minValue) / (maxValue - minValue) * (lineRight() - lineLeft());
    }

    private float valueAt(float x) {
        // Math.max(1f, ...) avoids dividing by a zero-width track before layout. The clamp turns
        // touches past either end into min or max.
        float fraction = clamp((x - lineLeft()) / Math.max(1f, lineRight() - lineLeft()), 0f, 1f);
        float value = minValue + fraction * (maxValue - minValue);
        if (cells > 0) {
            // Snapping example: with bounds 0..100 and 4 cells the step is 25, so a raw 60 becomes
            // round(2.4) * 25 = 50.
            float step = (maxValue - minValue) / cells;
            value = minValue + Math.round((value - minValue) / step) * step;
        }
        return clamp(value, minValue, maxValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is room for two text lines, the thumb diameter and 12 dp, plus padding;
        // resolveSize then applies any exact or at-most limit.
        int wantedHeight = (int) (textPaint.getTextSize() * 2 + thumbRadius() * 2 + 12 * density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = lineY();
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(lineLeft(), y, lineRight(), y, linePaint);
        float left = xOf(leftValue);
        float right = xOf(rightValue);
        linePaint.setColor(Color.parseColor("#FF5A3C"));
        canvas.drawLine(left, y, right, y, linePaint);
        // Each thumb is a white fill with a 1 dp grey outline drawn over the same circle.
        for (float x : new float[]{left, right}) {
            thumbPaint.setStyle(Paint.Style.FILL);
            thumbPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
            thumbPaint.setStyle(Paint.Style.STROKE);
            thumbPaint.setStrokeWidth(density);
            thumbPaint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
        }
        float textY = y - thumbRadius() - 6 * density;
        // Without a description the value is shown cut to an int, so 37.9 shows as 37.
        canvas.drawText(leftDescription != null ? leftDescription : String.valueOf((int) leftValue), left, textY, textPaint);
        canvas.drawText(rightDescription != null ? rightDescription : String.valueOf((int) rightValue), right, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Once the bar is touched, the parent is told not to take the gesture over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb nearer to the touch is chosen, and a tie goes to the left one.
                draggingLeft = Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue));
                // Thumbs that sit together: move the one that can go the way of the touch.
                if (leftValue == rightValue) {
                    draggingLeft = x < xOf(leftValue);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // The chosen thumb jumps to the touch point on the first event, so a tap alone
                // moves it.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null && listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                draggingLeft = null;
                // Only a real lift counts as a click; a cancelled gesture does not.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveThumb(float x) {
        float value = valueAt(x);
        if (draggingLeft) {
            // The left value is capped at rightValue - reserve: with the right thumb at 60 and
            // reserve 10, a drag to 70 stops at 50.
            value = Math.min(value, rightValue - reserve);
            // If reserve is bigger than the room left, the cap falls below minValue, and this
            // clamp brings it back up to min.
            value = clamp(value, minValue, maxValue);
            // An unchanged value, from snapping or from the cap, skips the redraw and the
            // callback, so the listener hears only real moves.
            if (value == leftValue) {
                return;
            }
            leftValue = value;
        } else {
            // Mirror of the left case: the right value never comes closer than reserve above
            // leftValue.
            value = Math.max(value, leftValue + reserve);
            value = clamp(value, minValue, maxValue);
            if (value == rightValue) {
                return;
            }
            rightValue = value;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
