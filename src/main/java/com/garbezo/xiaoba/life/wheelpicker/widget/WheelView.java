/*
 * Draws the items as rows spaced by itemHeight and centred on a scroll offset measured in pixels.
 * Touch input moves offset directly while dragging. A Scroller animates flings, taps and snaps,
 * and computeScroll copies its position into offset. When an animation ends, offset is rounded to
 * a row and settle turns it into currentPosition, notifying the listener only if the index
 * changed. setData and setDefaultPosition set offset and currentPosition directly and send no
 * notification. itemHeight comes from the text size and divides every offset, so it is kept at
 * least 1.
 */
package com.garbezo.xiaoba.life.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the item in the middle row is the selected one. It scrolls by drag
 * and fling and always comes to rest on an item. Items are shown through the item formatter, or
 * with toString().
 */
public class WheelView<T> extends View {

    /**
     * Text of one item.
     */
    public interface ItemFormatter {
        String formatItem(Object item);
    }

    /**
     * Called when the wheel comes to rest on an item.
     */
    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }

    /**
     * getData returns this live list rather than a copy.
     */
    private final List<T> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private ItemFormatter formatter;
    private OnWheelChangedListener onWheelChangedListener;

    /**
     * Sets both the measured height and how many rows are drawn around the middle.
     */
    private int visibleItemCount = 5;
    private int textColor = 0xFF999999;
    private int selectedTextColor = 0xFF333333;
    private float textSize;
    private boolean cyclic;
    private boolean indicator = true;
    private int indicatorColor = 0xFFE5E5E5;
    private int itemHeight;

    /** Scroll distance in px: item i is in the middle when offset == i * itemHeight. */
    private float offset;
    /**
     * lastY holds the previous event's y, giving per-move deltas. downY holds the press point,
     * used for the touch-slop test.
     */
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * Changed only by setData, setDefaultPosition and settle.
     */
    private int currentPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // The default size of 15sp is converted to pixels for Paint.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        // The indicator lines scale with screen density and are never thinner than one pixel.
        indicatorPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // itemHeight must be set before setData multiplies positions by it.
        updateItemHeight();
    }

    public void setData(List<T> items) {
        setData(items, 0);
    }

    /**
     * Replaces the items and selects the given position (clamped to the items).
     */
    public void setData(List<T> items, int defaultPosition) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Stops any running fling or snap. Otherwise computeScroll could later overwrite the new
        // offset and call settle with a stale index.
        scroller.forceFinished(true);
        // Example: with 3 items, position 7 becomes 2 and -1 becomes 0.
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(defaultPosition, data.size() - 1));
        // The chosen item is centred at once, with no animation and no listener call.
        offset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Selects the first item equal to the given one, if any.
     */
    public void setDefaultItem(T item) {
        // indexOf uses equals, so Integer items match by value.
        int index = data.indexOf(item);
        if (index >= 0) {
            setDefaultPosition(index);
        }
    }

    public void setDefaultPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = currentPosition * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    /**
     * The selected item, or null when the wheel is empty.
     */
    public T getCurrentItem() {
        if (data.isEmpty()) {
            return null;
        }
        return data.get(Math.max(0, Math.min(currentPosition, data.size() - 1)));
    }

    public int getItemCount() {
        return data.size();
    }

    public void setFormatter(ItemFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    /**
     * Example: 4 becomes 5, 0 becomes 1 and -2 becomes 1.
     */
    public void setVisibleItemCount(int count) {
        // An odd count keeps one row in the middle.
        this.visibleItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    /**
     * Text size in px.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        updateItemHeight();
        // Rescales offset to the new row height so the same item stays centred.
        offset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Whether lines mark the middle row.
     */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    private void updateItemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // A row is 2.2 times the text height. The floor of 1 protects the divisions by itemHeight
        // in drawing, snapping and settle.
        itemHeight = Math.max(1, (int) ((metrics.descent - metrics.ascent) * 2.2f));
    }

    /**
     * A null item or a null formatter result is drawn as empty text.
     */
    private String textOf(T item) {
        if (item == null) {
            return "";
        }
        if (formatter != null) {
            String text = formatter.formatItem(item);
            return text == null ? "" : text;
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (T item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(textOf(item)));
        }
        // The widest formatted item plus padding, with one row height added as horizontal room.
        int wantedWidth = (int) maxWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int wantedHeight = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = data.size();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (indicator) {
            indicatorPaint.setColor(indicatorColor);
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, indicatorPaint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, indicatorPaint);
        }
        if (size == 0) {
            return;
        }
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Moves the baseline so the glyphs centre on y. Example: ascent -14 and descent 4 give a
        // shift of 5.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // The window spans one extra row on each side to cover partly visible rows. Example:
        // offset 250, itemHeight 100 and 5 visible rows give rows -1 to 6.
        int first = (int) Math.floor(offset / itemHeight) - visibleItemCount / 2 - 1;
        int last = (int) Math.ceil(offset / itemHeight) + visibleItemCount / 2 + 1;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                // Wraps any row into the data. With 12 items, row -1 shows item 11 and row 13
                // shows item 1.
                index = ((i % size) + size) % size;
            } else if (i < 0 || i >= size) {
                continue;
            }
            // Row i sits i rows below the middle, shifted up by offset.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            // Within half a row of the centre, a row uses the selected colour.
            boolean selected = distance < itemHeight / 2f;
            paint.setColor(selected ? selectedTextColor : textColor);
            float fraction = Math.min(1f, distance / (getHeight() / 2f + itemHeight / 2f));
            // Rows fade as they move from the centre, down to 40% opacity. At full distance the
            // alpha is 255 × 0.4, or 102.
            paint.setAlpha((int) (255 * (1f - 0.6f * fraction)));
            canvas.drawText(textOf(data.get(index)), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking the vertical gesture.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A press during a fling stops it where it is. The following ACTION_UP then snaps
                // or steps from there.
                scroller.forceFinished(true);
                lastY = event.getY();
                downY = lastY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Movement within the touch slop is treated as a tap, not a drag.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up makes lastY - y positive, which raises offset and
                    // brings later items to the middle.
                    offset = clampOffset(offset + (lastY - y));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumVelocity) {
                        // Halved limits give a cyclic wheel room to fling without the Scroller's
                        // int arithmetic overflowing.
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight;
                        // The velocity is negated because offset grows opposite to the finger's
                        // motion.
                        scroller.fling(0, (int) offset, 0, -velocity, 0, 0, min, max);
                        // End the fling on an item.
                        int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        // Example: itemHeight 100 and a natural stop at 437 round to 400, so the
                        // fling ends exactly on item 4.
                        scroller.setFinalY((int) clampOffset(finalY));
                    } else {
                        snap();
                    }
                } else {
                    // A tap on a row above or below the middle moves that row to the middle.
                    float rows = (event.getY() - getHeight() / 2f) / itemHeight;
                    // Example: with height 500 and itemHeight 100, a tap at y 390 gives 1.4 and
                    // steps one row down. A tap at y 290 gives 0.4, so the wheel only snaps.
                    int step = Math.round(rows);
                    if (step != 0) {
                        // Near the ends of a non-cyclic wheel the clamp can return the current
                        // row, giving a zero-length scroll.
                        float target = clampOffset((Math.round(offset / itemHeight) + step) * itemHeight);
                        scroller.startScroll(0, (int) offset, 0, (int) (target - offset), 300);
                    } else {
                        snap();
                    }
                    // Reports the tap as a click, so click listeners and accessibility services
                    // see it.
                    performClick();
                }
                // The tracker is released after each gesture and obtained again on the next event.
                releaseTracker();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                // A cancelled gesture snaps to the nearest row and never flings.
                snap();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float clampOffset(float value) {
        if (cyclic || data.isEmpty()) {
            return value;
        }
        // Example: 5 items with itemHeight 100 allow offsets 0..400.
        return Math.max(0, Math.min(value, (data.size() - 1) * itemHeight));
    }

    private void snap() {
        // When offset is already within half a pixel of a row, settle runs at once: no scroll
        // would start, so computeScroll would never reach it.
        float target = clampOffset(Math.round(offset / itemHeight) * itemHeight);
        if (Math.abs(target - offset) < 0.5f) {
            offset = target;
            settle();
        } else {
            // computeScroll calls settle when this 200 ms scroll ends.
            scroller.startScroll(0, (int) offset, 0, Math.round(target - offset), 200);
        }
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; invalidate keeps the frames coming until the
        // Scroller finishes.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                // Rounds again because int scroll positions can stop a little off a row.
                offset = clampOffset(Math.round(offset / itemHeight) * itemHeight);
                settle();
            }
        }
    }

    /**
     * The wheel is at rest: take the middle item as selected.
     */
    private void settle() {
        int size = data.size();
        if (size == 0) {
            return;
        }
        // A cyclic offset can drift far past the data. Setting it back to index × itemHeight keeps
        // later arithmetic small without moving the visible rows.
        int index = Math.round(offset / itemHeight);
        if (cyclic) {
            index = ((index % size) + size) % size;
            offset = index * itemHeight;
        } else {
            index = Math.max(0, Math.min(index, size - 1));
        }
        // The listener fires only for a new index, so snapping back to the same row stays silent.
        boolean changed = index != currentPosition;
        currentPosition = index;
        invalidate();
        if (changed && onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, index);
        }
    }
}
