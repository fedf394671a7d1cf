/*
 * Shows a picture behind a fixed crop frame centred in the view, lets the user drag and pinch it,
 * and cuts the framed part out as a bitmap. fitImage rebuilds the frame rectangle, its outline
 * path and the picture matrix whenever the drawable, view size, frame style or frame size changes.
 * Touch handling changes that same matrix by translating or scaling, and each change goes through
 * keepCovered, which keeps the frame covered by the picture. onDraw darkens everything outside the
 * frame, and getCropBitmap maps the frame back through the inverted matrix to bitmap pixels.
 */
package com.garbezo.xiaoba.life.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 裁剪控件：图片可拖动、双指缩放，中间是固定大小的裁剪框（矩形或圆形），框外变暗；图片始终铺满裁剪框。
 */
public class CropImageView extends ImageView {

    /** 裁剪框的形状 */
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private static final int MASK_COLOR = 0xAF000000;
    private static final int BORDER_COLOR = 0xAAFFFFFF;

    private Style mStyle = Style.RECTANGLE;
    /**
     * Wanted frame size in pixels; fitImage may shrink it to fit the view and, for a circle, uses
     * the smaller side.
     */
    private int mFocusWidth = 250;
    private int mFocusHeight = 250;
    private final RectF mFocusRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mFocusPath = new Path();
    /**
     * Fed every touch event by onTouchEvent; its callback scales mMatrix around the pinch focus.
     */
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Last pointer position, used to turn each move event into a drag offset.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(BORDER_COLOR);
        mBorderPaint.setStrokeWidth(2);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                // A pinch can shrink the picture below the frame; keepCovered scales it back up
                // and moves it into place.
                keepCovered();
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        mStyle = style;
        fitImage();
        invalidate();
    }

    public Style getFocusStyle() {
        return mStyle;
    }

    public void setFocusWidth(int width) {
        mFocusWidth = width;
        fitImage();
        invalidate();
        // The frame size changed, so layout is requested again besides redrawing.
        requestLayout();
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        fitImage();
        invalidate();
        requestLayout();
    }

    public int getFocusWidth() {
        return mFocusWidth;
    }

    public int getFocusHeight() {
        return mFocusHeight;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before the view is laid out its width is 0, so fitImage returns at once and
        // onSizeChanged does the fitting later.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Puts the focus frame in the middle (shrunk to fit the view) and scales the picture to cover it. */
    private void fitImage() {
        Drawable d = getDrawable();
        int w = getWidth();
        int h = getHeight();
        // Nothing to fit without a drawable with a real size and a laid-out view; mFocusRect then
        // stays as it was.
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float fw = mFocusWidth;
        float fh = mFocusHeight;
        if (mStyle == Style.CIRCLE) {
            fw = fh = Math.min(fw, fh);
        }
        // Both sides shrink by one ratio, so the frame keeps its shape: view 200x400, frame
        // 250x250 gives min(1, 0.8, 1.6) = 0.8, a 200x200 frame.
        float shrink = Math.min(1f, Math.min(w / fw, h / fh));
        fw *= shrink;
        fh *= shrink;
        mFocusRect.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        mFocusPath.reset();
        if (mStyle == Style.CIRCLE) {
            mFocusPath.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), fw / 2f, Path.Direction.CCW);
        } else {
            mFocusPath.addRect(mFocusRect, Path.Direction.CCW);
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // Smallest scale that covers the frame: a 1000x500 picture and a 200x200 frame give
        // max(0.2, 0.4) = 0.4, so 400x200.
        float scale = Math.max(fw / dw, fh / dh);
        // The scale is also at least the one that fits the whole picture in the view: for a
        // 200x400 view that is min(0.2, 0.8) = 0.2, so 0.4 stays.
        scale = Math.max(scale, Math.min(w / dw, h / dh));
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        // Centres the picture in the view; since the frame is centred too, the picture covers it.
        mMatrix.postTranslate((w - dw * scale) / 2f, (h - dh * scale) / 2f);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress below is current.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single finger outside a pinch drags; the last position is still updated
                // afterwards so the next drag does not jump.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepCovered();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, tracking moves to another one still down: index 1 if
                // index 0 lifted, otherwise index 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /** Scales up and moves the picture back so that it always covers the focus frame. */
    private void keepCovered() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(bounds);
        // Scales up around the frame centre by the larger shortfall: bounds 150x300 against a
        // 200x200 frame gives max(1.33, 0.67), about 1.33, so about 200x400.
        if (bounds.width() < mFocusRect.width() || bounds.height() < mFocusRect.height()) {
            float scale = Math.max(mFocusRect.width() / bounds.width(), mFocusRect.height() / bounds.height());
            mMatrix.postScale(scale, scale, mFocusRect.centerX(), mFocusRect.centerY());
            bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mMatrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        // The picture is now at least as large as the frame, so moving one edge back to the frame
        // cannot open a gap at the other.
        if (bounds.left > mFocusRect.left) {
            dx = mFocusRect.left - bounds.left;
        } else if (bounds.right < mFocusRect.right) {
            dx = mFocusRect.right - bounds.right;
        }
        if (bounds.top > mFocusRect.top) {
            dy = mFocusRect.top - bounds.top;
        } else if (bounds.bottom < mFocusRect.bottom) {
            dy = mFocusRect.bottom - bounds.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusRect.isEmpty()) {
            return;
        }
        // The mask is drawn in its own layer so that CLEAR erases only the mask inside the frame
        // and not the picture drawn below.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(mFocusPath, clear);
        canvas.restoreToCount(save);
        // The border is drawn after the layer is merged back, so the clear step does not erase it.
        canvas.drawPath(mFocusPath, mBorderPaint);
    }

    /**
     * The part of the picture inside the focus frame, scaled to expectWidth x expectHeight. A circle frame gives
     * a round picture (transparent corners) unless isSaveRectangle asks for the whole square.
     */
    public Bitmap getCropBitmap(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable d = getDrawable();
        // Returns null when the drawable is not a bitmap, the frame has not been fitted yet, or
        // the wanted size is not positive.
        if (!(d instanceof BitmapDrawable) || mFocusRect.isEmpty() || expectWidth <= 0 || expectHeight <= 0) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        // The inverse matrix takes the frame from view coordinates back to drawable coordinates.
        mMatrix.invert(inverse);
        RectF src = new RectF(mFocusRect);
        inverse.mapRect(src);
        // Casts truncate toward zero, and the rectangle is clamped to the bitmap, so a frame past
        // an edge gives a smaller crop.
        int left = Math.max(0, (int) src.left);
        int top = Math.max(0, (int) src.top);
        int width = Math.min(source.getWidth() - left, (int) src.width());
        int height = Math.min(source.getHeight() - top, (int) src.height());
        // The frame maps entirely outside the bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
        // The crop is stretched to the wanted size, so its aspect can change.
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
        if (mStyle != Style.CIRCLE || isSaveRectangle) {
            return scaled;
        }
        // The circle fits the shorter side; the scaled bitmap is centred over it, so a 300x200
        // result gives size 200 drawn at x = -50.
        int size = Math.min(expectWidth, expectHeight);
        Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaled, (size - expectWidth) / 2f, (size - expectHeight) / 2f, paint);
        return round;
    }
}
