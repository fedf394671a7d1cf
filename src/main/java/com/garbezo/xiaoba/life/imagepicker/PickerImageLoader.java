/*
 * Adapts the picker's image-loading interface to Glide: both display calls turn the local path
 * into a file Uri and load it straight into the given view.
 */
package com.garbezo.xiaoba.life.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garbezo.xiaoba.life.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器的图片加载：本地文件交给 Glide
 */
public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Grid thumbnails are decoded at the requested width and height and then center-cropped,
        // so each cell gets a small bitmap that fills it.
        Glide.with(activity).load(Uri.fromFile(new File(path))).override(width, height).centerCrop().into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
