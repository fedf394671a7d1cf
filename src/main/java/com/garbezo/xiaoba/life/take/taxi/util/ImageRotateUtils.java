package com.garbezo.xiaoba.life.take.taxi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.garbezo.xiaoba.life.BaseApplication;

/**
 * Turns a car icon to the driver's heading.
 */
public class ImageRotateUtils {

    /**
     * The image of the resource rotated clockwise by the given degrees.
     */
    public static Bitmap rotateImageView(int resId, float degrees) {
        Bitmap source = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), resId);
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
