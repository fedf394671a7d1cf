package com.garbezo.xiaoba.life.threemall.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.garbezo.xiaoba.life.util.JudgeIsInstallAliPayOrWeChat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers of the share screens: saving a share picture to a folder and checking for WeChat.
 */
public class ThreeMallShareUtils {

    private ThreeMallShareUtils() {
    }

    /**
     * Writes the bitmap as a JPEG under a new name in the folder (made if missing) and returns the
     * file. The file is returned even when writing fails, so the caller can still name it.
     */
    public static File saveImage(Bitmap bitmap, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Whether WeChat is installed, which sharing to friends or the timeline needs.
     */
    public static boolean isWeiXinAvailable(Context context) {
        return JudgeIsInstallAliPayOrWeChat.isWeixinAvilible(context);
    }
}
