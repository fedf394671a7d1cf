package com.garbezo.xiaoba.life.train.utils;

import android.graphics.Bitmap;

/**
 * Picture helpers for uploads.
 */
public class FileUtil {

    /** Longest side of an uploaded picture, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the bitmap down so that its longer side is at most 1280 px, keeping the aspect
     * ratio; a smaller bitmap (or null) is returned as it is.
     */
    public static Bitmap imageZoom(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
