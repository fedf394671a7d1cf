/*
 * Converts between files and Base64 text: a file's bytes are read whole and encoded as one line,
 * and a Base64 string is decoded back into bytes.
 */
package com.garbezo.xiaoba.life.mine.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Convert {

    /**
     * 通过Base64将图片转换成String字符串
     */
    public static String imageToBase64(String path) {
        // Returns null for a null or empty path, and also when any exception stops the read, since
        // result stays null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(new File(path));
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
            // Base64.DEFAULT breaks the output every 76 characters, and stripping "\n" yields a
            // single-line string.
            result = result.replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 将String字符串转换为字节数组
     */
    public static byte[] base64ToByte(String base64) {
        // Flag 0 is Base64.DEFAULT; malformed input makes Android's decoder throw
        // IllegalArgumentException.
        return Base64.decode(base64, 0);
    }
}
