/*
 * Shows a GIF by URL: a Drawable already in the five-entry LRU cache keyed by URL is set directly;
 * otherwise the URL goes to a GifImageLoader task.
 */
package com.garbezo.xiaoba.life.utils;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import pl.droidsonroids.gif.GifImageView;

public class GifUtil {
  static LruCache<String, Drawable> cache = new LruCache<>(5);

  public static void loadImage(GifImageView gifImageView, String url) {
    Drawable drawable = cache.get(url);
    if (null != drawable) {
      gifImageView.setImageDrawable(drawable);
    } else {
      new GifImageLoader(gifImageView).execute(url);
    }
  }
}
