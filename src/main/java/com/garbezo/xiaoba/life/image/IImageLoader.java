/*
 * Contract for loading an image path into an ImageView with a placeholder and optional corner
 * transform, and for clearing and sizing the image cache.
 */
package com.garbezo.xiaoba.life.image;

import android.content.Context;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.helper.ResultCallBack;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;

/**
 * @describe api接口
 */

public interface IImageLoader {

    <T> void display(ImageView imageView, T mPath, int placeholder, CornerTransform mCornerTransform);

    void clearCache(Context context);

    void clearCache(Context context, ResultCallBack resultCallBack);

    long getCacheSize(Context context);

}
