package com.garbezo.xiaoba.life.train.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base64 text of pictures sent to the server (face photos for authorisation and refunds).
 */
public class Base64Convert extends com.garbezo.xiaoba.life.attractionstickets.utils.Base64Convert {

    /**
     * Compresses the bitmap as JPEG at the given quality (0-100) and returns it as one Base64
     * line; null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
