/*
 * Builds a Gson that writes null fields and leaves HTML characters such as < and > unescaped.
 */
package com.garbezo.xiaoba.life.toolkit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's Gson setup.
 */
public class GsonUtil {

    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    }
}
