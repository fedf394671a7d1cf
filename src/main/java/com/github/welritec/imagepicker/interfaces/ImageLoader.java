package com.github.welritec.imagepicker.interfaces;

import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载接口用于加载图片{@link ImageView}
 *
 */
public interface ImageLoader {
    /**
     * 默认图片加载方法.
     *
     * @param imageView  加载目标 {@link ImageView}
     * @param imagePath 被加载的图片
     */
    void display(ImageView imageView, File imagePath);

}
