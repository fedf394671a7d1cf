/*
 * Draws the ImageView's picture through a circular clip and then strokes a ring on the circle's
 * edge. The circle is centred in the view with a radius of half the smaller side. The constructor
 * reads the ring's width and colour from styled attributes and centre-crops unless the layout
 * gives android:scaleType; setBorderWidthDp changes the ring later.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.common.R;

/**
 * An image clipped to the largest circle that fits the view, with an optional ring around it
 * (attributes {@code civ_border_width}, default 1dp, and {@code civ_border_color}, default
 * white). Unless the layout names a scale type, the image is centre-cropped.
 */
public class CircleImageView extends ImageView {

    /**
     * Namespace of the platform's layout attributes, used to see whether scaleType was given.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The default ring width is one dp, in pixels.
        borderWidth = density;
        int borderColor = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
            borderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, borderWidth);
            borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, borderColor);
            a.recycle();
        }
        // Reads the raw layout attribute, so an explicit scaleType is kept.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    /** The ring's width in dp; 0 draws no ring. */
    public void setBorderWidthDp(int widthDp) {
        borderWidth = widthDp * getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // A view that has not been laid out has nothing to clip.
        if (radius <= 0) {
            return;
        }
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from applying to anything drawn after the
        // picture.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the ring inside: with a 100px radius and a 4px ring, the stroke is drawn at 98 and
            // covers 96..100.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);
        }
    }
}
