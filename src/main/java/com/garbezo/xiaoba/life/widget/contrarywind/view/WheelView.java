/*
 * A picker wheel drawn entirely on a canvas from a single float offset, counted in items. Drags
 * move the offset directly. A fling or a finger lift hands a whole-number target to settleAt,
 * which animates the offset there. Only when that animation reaches its end is the offset wrapped
 * into range and the listener told. onDraw turns the offset into text rows around the centre.
 * clamp limits the offset while scrolling, and only when the wheel is not cyclic. wrap maps any
 * index, even a negative one, onto the adapter's items.
 */
package com.garbezo.xiaoba.life.widget.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.garbezo.xiaoba.life.widget.contrarywind.adapter.WheelAdapter;
import com.garbezo.xiaoba.life.widget.contrarywind.listener.OnItemSelectedListener;

/**
 * A picker wheel: the items of an adapter in a column that is dragged or flung up and down and
 * always settles with one item in the middle, between two divider lines. The listener hears the
 * item it settles on. With cyclic on, the last item is followed by the first again.
 */
public class WheelView extends View {

    /** How the divider lines span: the whole width, or the width of the middle item's text. */
    public enum DividerType {
        FILL, WRAP
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic = true;
    private int visibleCount = 7;
    /** The scroll position in items: 2.5 is halfway between the third and fourth item. */
    private float offset;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled density, so the 18 sp text follows the user's font size setting, and itemHeight
        // and the measured height follow it too.
        float density = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1, density));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch during a settle stops the wheel where it is, so the finger takes over
                // from that point.
                if (animator != null) {
                    animator.cancel();
                }
                // Returning true makes the down event count as handled in onTouchEvent, so the
                // view keeps receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A finger moving up gives a positive distanceY, which raises the offset and
                // brings later items toward the centre.
                offset = clamp(offset + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // An upward fling has a negative velocity, so it moves the wheel forward by a
                // quarter of the velocity measured in item heights, rounded to a whole item.
                settleAt(Math.round(clamp(offset - velocityY / itemHeight() / 4)), 600);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts with its first item centred.
        offset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /** How many items show at once (made odd, at least 3). */
    public void setItemsVisibleCount(int count) {
        // Keeps one item exactly in the middle: 4 becomes 5, and 1 or 2 becomes 3.
        visibleCount = Math.max(3, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling first stops a running settle from overwriting this offset on its next frame;
        // this jump does not call the listener.
        offset = clamp(index);
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds to the nearest item and wraps it: with 10 items, an offset of 12.6 gives 3.
        return wrap(Math.round(offset));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so a fling has already started its animator before the check
        // below; only a drag that ends without a fling snaps to the nearest item here.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (animator == null || !animator.isRunning())) {
            settleAt(Math.round(offset), 200);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 18 sp at scaled density 3 gives 54 px text and 118.8 px rows; seven rows
        // make 831 px.
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0) {
            // One extra row on each side so partly visible rows at the edges get drawn; with 7
            // visible and an offset of 2.5, rows -2 to 7 are drawn.
            int first = (int) Math.floor(offset) - visibleCount / 2 - 1;
            int last = (int) Math.ceil(offset) + visibleCount / 2 + 1;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            for (int i = first; i <= last; i++) {
                // Without cyclic, rows before the first item or after the last stay blank; with
                // cyclic, wrap(i) turns row -1 into the last item.
                if (!cyclic && (i < 0 || i >= count)) {
                    continue;
                }
                float y = centerY + (i - offset) * itemHeight;
                float distance = Math.abs(y - centerY) / itemHeight;
                // The row within half an item of the centre is drawn dark, and the rest fade with
                // distance: with 7 visible, 3 rows away gives alpha 85, and the floor is 76.
                textPaint.setColor(distance < 0.5f ? 0xFF333333 : 0xFFAAAAAA);
                textPaint.setAlpha((int) (255 * Math.max(0.3f, 1 - distance / (visibleCount / 2f + 1))));
                // Moving the baseline down by half of ascent plus descent centres the text on y.
                canvas.drawText(String.valueOf(adapter.getItem(wrap(i))), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            // For WRAP, the lines reach a quarter of an item height past each side of the centred
            // item's text.
            float half = textPaint.measureText(String.valueOf(adapter.getItem(getCurrentItem()))) / 2 + itemHeight / 4;
            left = centerX - half;
            right = centerX + half;
        }
        // The dividers sit half an item above and half an item below the centre, framing the
        // selected row.
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, dividerPaint);
    }

    private void settleAt(final int target, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // In cyclic mode the target may lie outside the item range, for example 12 with 10 items;
        // it is wrapped only when the animation finishes.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
                // A cancelled settle never reaches fraction 1, so only a settle that finishes
                // reports a selection.
                if (animation.getAnimatedFraction() >= 1f) {
                    offset = wrap(target);
                    if (onItemSelectedListener != null && adapter != null && adapter.getItemsCount() > 0) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                }
            }
        });
        animator.start();
    }

    private float itemHeight() {
        // A row is 2.2 times the text size, so resizing the text also resizes rows, dividers and
        // the measured height.
        return textPaint.getTextSize() * 2.2f;
    }

    private float clamp(float value) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Cyclic wheels are not bounded, so the offset can grow past the item count until a settle
        // wraps it back.
        if (cyclic || count == 0) {
            return value;
        }
        return Math.max(0, Math.min(count - 1, value));
    }

    private int wrap(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Adding count before the second modulo maps negative indexes too: -1 with 10 items gives
        // 9.
        return ((index % count) + count) % count;
    }
}
