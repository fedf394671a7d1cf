/*
 * Converts between a file's bytes and Base64 text: one method reads a whole file into a
 * single-line Base64 string, the other decodes such text back to bytes.
 */
package com.garbezo.xiaoba.life.imagepicker.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Convert {

    /**
     * Returns null for a null or empty path, and also when opening or reading fails, since the
     * exception is only printed.
     */
    public static String imageToBase64(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }

        String imgString = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(imgPath));
            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);
            imgString = Base64.encodeToString(bytes, Base64.DEFAULT);
            // Base64.DEFAULT breaks its output into lines, so the line feeds are stripped to give
            // one unbroken string.
            imgString = imgString.replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imgString;
    }

    public static byte[] base64ToByte(String imgString) {
        return Base64.decode(imgString, Base64.DEFAULT);
    }
}
