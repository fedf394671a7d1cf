/*
 * Shows a picture fit-centred under a crop frame kept in view coordinates and bounded by
 * imageRect, the picture's on-screen rectangle. resetFrame recomputes both when the layout, the
 * bitmap, the mode or the ratio changes. On touch, hit picks a drag target on down and drag moves
 * it on each move. getCroppedBitmap maps the frame back to bitmap pixels.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A picture with a crop frame over it: the frame is moved by dragging inside it and resized by
 * dragging a corner, free or in a fixed width:height ratio; {@link #getCroppedBitmap()} gives the
 * part of the picture inside the frame.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_FREE, RATIO_CUSTOM
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Path dimPath = new Path();
    private CropMode cropMode = CropMode.RATIO_FREE;
    /**
     * The width and height parts of the RATIO_CUSTOM ratio; setCustomRatio keeps each at least 1,
     * so neither divides by zero.
     */
    private float ratioX = 1;
    private float ratioY = 1;
    /** What a drag changes: -1 nothing, 0 the whole frame, 1..4 a corner (lt, rt, lb, rb). */
    private int dragTarget = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x99000000);
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        this.ratioX = Math.max(1, x);
        this.ratioY = Math.max(1, y);
        resetFrame();
    }

    /** The part of the picture inside the frame; null without a picture. */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || imageRect.isEmpty()) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // Bitmap pixels per view pixel, used for both axes because FIT_CENTER keeps proportions: a
        // 2000px bitmap shown 1000px wide gives 2, so a frame 100px in from the picture's left
        // starts at bitmap x 200.
        float scale = source.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
        // Clamped so rounding cannot push the cut past the bitmap's right or bottom edge.
        int width = Math.min(source.getWidth() - left, Math.round(frame.width() * scale));
        int height = Math.min(source.getHeight() - top, Math.round(frame.height() * scale));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The image matrix is set during layout, so the picture's screen rectangle is known only
        // after super.onLayout; a changed size replaces the frame, and an empty frame gets its
        // first one.
        if (changed || frame.isEmpty()) {
            resetFrame();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetFrame();
    }

    /** Puts the frame, as large as fits, in the middle of the shown picture. */
    private void resetFrame() {
        Drawable drawable = getDrawable();
        // With no picture, no size or no intrinsic width (a colour drawable reports -1), the frame
        // is cleared, which turns off the overlay and drag handling.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            imageRect.setEmpty();
            frame.setEmpty();
            return;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the drawable's bounds through a copy of the image matrix, plus padding, into view
        // coordinates.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(imageRect);
        frame.set(imageRect);
        if (cropMode == CropMode.RATIO_CUSTOM) {
            float width = imageRect.width();
            // Fits the ratio to the width first, then to the height if it comes out too tall: a
            // 1000x600 picture at 1:1 first gives a height of 1000, so the frame becomes 600x600,
            // centred.
            float height = width * ratioY / ratioX;
            if (height > imageRect.height()) {
                height = imageRect.height();
                width = height * ratioX / ratioY;
            }
            frame.set(imageRect.centerX() - width / 2, imageRect.centerY() - height / 2,
                    imageRect.centerX() + width / 2, imageRect.centerY() + height / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        dimPath.reset();
        // Even-odd filling makes the frame cut a hole in the picture rectangle, so only the part
        // outside the frame is dimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        dimPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frame.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragTarget = hit(x, y);
                lastX = x;
                lastY = y;
                // A down outside the frame is refused, so the rest of that gesture is not
                // delivered here.
                return dragTarget >= 0;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragTarget = -1;
                return true;
        }
    }

    private int hit(float x, float y) {
        // Corners are tested before the inside, so a touch within 24dp of a corner resizes the
        // frame instead of moving it.
        float touch = 24 * getResources().getDisplayMetrics().density;
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) < touch && Math.abs(y - corners[i][1]) < touch) {
                return i + 1;
            }
        }
        return frame.contains(x, y) ? 0 : -1;
    }

    private void drag(float dx, float dy) {
        float min = 48 * getResources().getDisplayMetrics().density;
        if (dragTarget == 0) {
            // Moving clamps the step so the frame stays on the picture: with the frame 10px right
            // of the picture's left edge, a dx of -30 becomes -10.
            dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
            dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
            frame.offset(dx, dy);
            return;
        }
        RectF next = new RectF(frame);
        // Corners 1 and 3 move the left edge and 2 and 4 the right; 1 and 2 move the top and 3 and
        // 4 the bottom.
        if (dragTarget == 1 || dragTarget == 3) next.left += dx; else next.right += dx;
        if (dragTarget == 1 || dragTarget == 2) next.top += dy; else next.bottom += dy;
        if (cropMode == CropMode.RATIO_CUSTOM) {
            float height = next.width() * ratioY / ratioX;
            // In a fixed ratio the height follows the new width and is pinned at the opposite
            // edge, so vertical motion is ignored: at 4:3 a width of 400 gives a height of 300.
            if (dragTarget == 1 || dragTarget == 2) next.top = next.bottom - height; else next.bottom = next.top + height;
        }
        // A step that would make the frame smaller than 48dp either way, or leave the picture, is
        // dropped whole rather than clamped.
        if (next.width() >= min && next.height() >= min && imageRect.contains(next)) {
            frame.set(next);
        }
    }
}
