package com.garbezo.xiaoba.life.toolkit;

import android.Manifest;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Saves pictures to the phone's album and tells the user how it went.
 */
public class SavePictureUtils {

    /**
     * Saves the bitmap to the album under the given name.
     */
    public static boolean saveToLocal(BaseActivity activity, Bitmap bitmap, String name) {
        if (activity == null) {
            return false;
        }
        if (bitmap == null) {
            activity.showToast("图片保存失败");
            return false;
        }
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean saved = !TextUtils.isEmpty(url);
        activity.showToast(saved ? "图片已保存到相册" : "图片保存失败");
        return saved;
    }

    /**
     * Asks for the storage permission first, then saves the bitmap to the album.
     */
    public static void saveToLocalRequestRight(final BaseActivity activity, final Bitmap bitmap, final String name) {
        activity.requestPermission(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                saveToLocal(activity, bitmap, name);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
