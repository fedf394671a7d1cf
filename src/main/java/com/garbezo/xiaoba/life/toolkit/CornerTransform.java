/*
 * Glide transformation that paints the source through a bitmap shader into a pooled bitmap of the
 * source's own size. It draws a rounded rectangle first, then square patches over the corners
 * flagged by setExceptCorner. The radius and the four flags form one key that feeds the disk cache
 * key, equals and hashCode, so instances with different settings are cached apart. For that reason
 * the flags should be set before the instance is handed to Glide.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of an image (radius in px), except the corners
 * named in setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.garbezo.xiaoba.life.toolkit.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * true leaves that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // pool.get hands back a bitmap erased to transparent, so whatever the shapes do not cover
        // stays see-through.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The result has the source's size and is drawn from the origin, so the CLAMP shader maps
        // source pixels one to one.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each patch is capped at half the shorter side: a 200 by 100 image with radius 80 gets 50
        // px squares, so the patches never overlap.
        float half = Math.min(radius, Math.min(width, height) / 2f);
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, half, half, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - half, 0, width, half, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - half, half, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - half, height - half, width, height, paint);
        }
        return result;
    }

    private String key() {
        // Floats and booleans are appended as text, so radius 12 with only the left top flag gives
        // the ID followed by 12.0truefalsefalsefalse.
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
