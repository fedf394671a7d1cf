package com.garbezo.xiaoba.life.threeyear.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板: draws the finger's strokes in black. The owner captures the result through the
 * drawing cache; clear() wipes the pad.
 */
public class SignatureView extends View {

    /**
     * Told when a stroke starts (true) and ends (false).
     */
    public interface Touch {
        void OnTouch(boolean isTouch);
    }

    private final Paint paint = new Paint();
    private final Path path = new Path();
    private float lastX;
    private float lastY;
    private Touch touch;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Multiplying by the density gives 6 dp, e.g. 18 pixels on a screen of density 3.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setTouchLister(Touch touch) {
        this.touch = touch;
    }

    /**
     * Wipes all strokes.
     */
    public void clear() {
        // Resetting the path drops all strokes at once; lastX and lastY need no reset because the
        // next down sets them.
        path.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent views, such as a scroll container, from taking over the gesture
                // while a stroke is being drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                // moveTo starts a new sub-path in the same Path, so earlier strokes stay visible.
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                if (touch != null) {
                    touch.OnTouch(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the stroke through the midpoints of successive touch points.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the stroke at the lift point, after the last midpoint reached by quadTo.
                path.lineTo(x, y);
                if (touch != null) {
                    touch.OnTouch(false);
                }
                break;
            default:
                // Other actions, such as a second pointer, are not consumed and trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
