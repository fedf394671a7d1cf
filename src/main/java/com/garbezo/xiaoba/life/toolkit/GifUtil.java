/*
 * Shows an image in a GifImageView from a five-entry in-memory LRU cache keyed by URL. On a miss
 * it starts a GifImageLoader download, which fills that cache.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import pl.droidsonroids.gif.GifImageView;

/**
 * Gif图片加载工具类
 */
public class GifUtil {

    static LruCache<String, Drawable> cache = new LruCache<>(5);

    public static void loadImage(GifImageView gifImageView, String url) {
        //先从LruCache 中取缓存
        Drawable drawable = cache.get(url);
        if (drawable != null) {
            MyLogUtils.e("LruCache exist " + url);
            gifImageView.setImageDrawable(drawable);
        } else {
            new GifImageLoader(gifImageView).execute(url);
        }

    }

}
