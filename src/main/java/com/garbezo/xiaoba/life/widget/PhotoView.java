/*
 * The drawn matrix is baseMatrix, which fits the picture into the view, followed by zoomMatrix,
 * which holds the user's zoom and pan. applyMatrix joins them, shifts the result so the picture is
 * centred or covers the view, and sets it. While enabled, every touch goes to both gesture
 * detectors: pinches and double taps call zoomBy, and drags move zoomMatrix only when zoomed in.
 * currentScale reads zoomMatrix alone, so 1 means fitted.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A picture that, once {@link #enable()}d, can be zoomed with two fingers or a double tap (up to
 * four times) and moved around while zoomed; a single tap is a click. At rest it fits the view.
 */
public class PhotoView extends ImageView {

    /**
     * Upper bound on zoomMatrix's scale relative to the fitted size; zoomBy holds the lower bound
     * at 1.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Set only by updateBaseMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Reset to identity whenever a new picture is set.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused for every frame's on-screen bounds instead of being allocated each time.
     */
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Until enable() is called, touches get ImageView's own handling.
     */
    private boolean enabled;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last event, so zooming compounds; the focus
                // keeps the point between the fingers in place.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to move the picture with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Reported only once a double tap has been ruled out.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: when zoomed, it goes back to fit; at fit, it doubles at
                // the tapped point.
                if (currentScale() > 1f) {
                    zoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Turns zooming and moving on. */
    public void enable() {
        enabled = true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can call this before the fields are set, when zoomMatrix is
        // still null.
        if (zoomMatrix != null) {
            zoomMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // while zoomed in, a parent pager must not take the drag
        if (getParent() != null) {
            // Checked on every event, so once the picture is back at fit with one finger down, the
            // parent can take drags again.
            getParent().requestDisallowInterceptTouchEvent(currentScale() > 1f || event.getPointerCount() > 1);
        }
        // Returning true keeps the rest of the gesture's events coming here.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the total scale, then applies only the ratio: from scale 3 a factor of 2 aims at
        // 6, which is clamped to 4, so 4/3 is applied and the scale ends at exactly 4.
        float target = Math.max(1f, Math.min(MAX_SCALE, currentScale() * factor));
        float applied = target / currentScale();
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix only gets uniform scales and translations, so the x scale equals the y scale.
        return values[Matrix.MSCALE_X];
    }

    /** The picture fitted and centred in the view. */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Before layout, or for a drawable with no intrinsic size, the base stays identity.
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 view is halved and
            // shifted 250 px down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed picture covering the view where it can, then shows it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // Narrower than the view means centre it; otherwise close any gap at an edge. In a
            // view 1000 wide, a rect from 100 to 1600 gets dx -100.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // Also written into zoomMatrix, so the correction persists for the next gesture.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
