package com.garbezo.xiaoba.life.agent;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable's decoder is a native library built for Android only, which the host JVM can't load. Under
 * Robolectric a GIF opens as a single blank pixel with no further frames, so screens with GIF views can run.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /** The real one loads the native library. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The real one hands the file to the native decoder. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }

    @Implementation
    protected static int getWidth(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gifInfoPtr) {
        return 1;
    }

    /** No frame follows: the animation ends at once. */
    @Implementation
    protected static long renderFrame(long gifInfoPtr, android.graphics.Bitmap frameBuffer) {
        return -1;
    }
}
