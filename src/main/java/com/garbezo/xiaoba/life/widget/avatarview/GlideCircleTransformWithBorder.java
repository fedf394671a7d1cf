/*
 * Glide transformation that crops a picture to a circle and draws a ring of a fixed colour just
 * inside its edge. The border width is converted from dp once, at construction. Glide reuses a
 * cached result only when the cache key, equals and hashCode match, and all three are built from
 * the same ID, width and colour, so two instances with equal settings share cached bitmaps.
 */
package com.garbezo.xiaoba.life.widget.avatarview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a picture to a circle and rings it with a border.
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {

    private static final String ID = "com.garbezo.xiaoba.life.widget.avatarview.GlideCircleTransformWithBorder";

    private final float borderWidth;
    private final int borderColor;

    /**
     * @param borderWidthDp the border's width in dp
     */
    public GlideCircleTransformWithBorder(Context context, int borderWidthDp, int borderColor) {
        // dp to pixels: for example 2 dp at density 3 gives a 6 px border.
        this.borderWidth = borderWidthDp * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Takes a bitmap from the pool at the target size, with the picture cropped to a circle on
        // it, and the ring is then drawn onto that same bitmap.
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so the circle is drawn half a border width inside the
        // edge to keep the whole ring visible: on a 100 px bitmap with a 6 px border the radius is
        // 47 and the ring spans 44 to 50.
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2, paint);
        // Detaches the canvas so it keeps no hold on the returned bitmap.
        canvas.setBitmap(null);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: four for the float width, then four for the int colour, so the key changes
        // with either setting.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransformWithBorder)) {
            return false;
        }
        GlideCircleTransformWithBorder other = (GlideCircleTransformWithBorder) o;
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Mixes the ID with the width's bits and the colour, so instances that are equal under
        // equals also hash equally.
        return ID.hashCode() * 31 + Float.floatToIntBits(borderWidth) * 17 + borderColor;
    }
}
