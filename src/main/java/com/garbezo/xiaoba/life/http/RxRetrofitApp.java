package com.garbezo.xiaoba.life.http;

import android.app.Application;

/**
 * Global settings of the http layer: the application (for cookies and caches), the debug flag and
 * the base url every Retrofit client is built with.
 */
public class RxRetrofitApp {

    private static Application application;
    private static boolean debug;
    private static String baseUrl;

    public static void init(Application app, boolean isDebug, String url) {
        application = app;
        debug = isDebug;
        baseUrl = url;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
