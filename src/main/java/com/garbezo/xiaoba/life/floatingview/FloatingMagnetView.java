/*
 * Drags and snaps a floating view. ACTION_DOWN records the finger's screen position and the view's
 * position. ACTION_MOVE shifts the view by the finger's offset once that offset passes the touch
 * slop, and ACTION_UP either snaps to a side edge or reports a tap. The down positions and the
 * dragging flag last for one gesture and are reset on each down. Vertical moves stay inside the
 * parent, but horizontal ones are only corrected by the snap.
 */
package com.garbezo.xiaoba.life.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating view the user can drag around its parent; when let go it moves to the nearer side
 * edge. A tap (a touch that did not move) is reported to the MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {

    private static final long MOVE_TO_EDGE_DURATION = 300;

    private MagnetViewListener magnetViewListener;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Slop in pixels for this screen's density; any move shorter than it still counts as a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Offsets use raw screen coordinates, which do not shift as the view moves, so
                // setting X from the down position does not feed back into the next offset.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once past the slop, dragging stays true until the next down. For example, with a
                // slop of 8 a move of (6, 6) gives 8.49, so the drag starts.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setX(downX + dx);
                    setY(clampY(downY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                return true;
            // A cancelled drag still snaps so the view is not left mid-screen, but a cancelled tap
            // is not reported.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return y;
        }
        // Keeps the top edge within 0 to parentHeight minus height; with a parent of 1000, a view
        // of 100 and a y of 950, this gives 900. A view taller than its parent is pinned at 0.
        return Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    /**
     * Moves the view to the nearer of the parent's left and right edges.
     */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Compares centres. A 100-wide view at x 480 in a 1080-wide parent has its centre at 530,
        // which is less than 540, so it goes left.
        boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float targetX = toLeft ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(MOVE_TO_EDGE_DURATION).start();
    }

    /**
     * Takes the view off its parent and tells the listener.
     */
    public void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
