package com.garbezo.xiaoba.life.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

//ImageLoader 接口

public interface ImageLoader extends Serializable {
    //override this method if you want to display image in your activity
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    //override this method if you want to clear cache when you want
    void clearMemoryCache();

    /**
     * Preview counterpart of displayImage, taking the same path, target view and size arguments.
     */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
}
