package com.garbezo.xiaoba.life.utils;

import pl.droidsonroids.gif.GifImageView;

/**
 * Loads a GIF from its address into a view in the background; see
 * {@link com.garbezo.xiaoba.life.toolkit.GifImageLoader}.
 */
public class GifImageLoader extends com.garbezo.xiaoba.life.toolkit.GifImageLoader {

    public GifImageLoader(GifImageView gifImageView) {
        super(gifImageView);
    }
}
