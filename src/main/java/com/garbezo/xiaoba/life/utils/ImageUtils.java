package com.garbezo.xiaoba.life.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Loading, turning, scaling and compressing pictures for upload.
 */
public class ImageUtils {

    /**
     * Decodes a picture file with its longer side at most about maxWidthOrHeight, trying again
     * at half the size while memory runs out; null when it cannot be decoded.
     */
    public static Bitmap loadTryRotate(String filePath, int maxWidthOrHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        int longer = Math.max(options.outWidth, options.outHeight);
        while (longer / (sampleSize * 2) >= maxWidthOrHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        for (int tries = 0; tries < 4; tries++) {
            options.inSampleSize = sampleSize;
            try {
                return BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError e) {
                sampleSize *= 2;
            }
        }
        return null;
    }

    /** The rotation the camera stored in the picture's EXIF data, in degrees. */
    public static int readPictureDegree(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            LogUtils.w(e);
            return 0;
        }
    }

    /** The bitmap turned clockwise by degree; null stays null. */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap scaled down, keeping its proportions, so its longer side is at most max. */
    public static Bitmap scaleNoDistortion(Bitmap bitmap, int max) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= max) {
            return bitmap;
        }
        float scale = (float) max / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * The bitmap encoded in format, lowering the quality step by step until it fits in maxKb
     * (or the quality reaches 10).
     */
    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(format, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(format, quality, out);
        }
        return out.toByteArray();
    }
}
