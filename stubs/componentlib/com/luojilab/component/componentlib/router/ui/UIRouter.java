/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.router.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.luojilab.component.componentlib.log.ILogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens "scheme://host/path?query" uris: each component registers its host, which loads the generated
 * "com.luojilab.gen.router.&lt;Host&gt;UiRouter" (host with its first letter in upper case) that maps the paths.
 */
public class UIRouter {

    private static final String GEN_PACKAGE = "com.luojilab.gen.router.";
    private static final String GEN_SUFFIX = "UiRouter";

    private static volatile UIRouter instance;

    private final Map<String, BaseCompRouter> routers = new ConcurrentHashMap<>();

    private UIRouter() {
    }

    public static UIRouter getInstance() {
        if (instance == null) {
            synchronized (UIRouter.class) {
                if (instance == null) {
                    instance = new UIRouter();
                }
            }
        }
        return instance;
    }

    public static ILogger getLogger() {
        return ILogger.logger;
    }

    /** Turns the library's logcat output on. */
    public static void enableDebug() {
        ILogger.logger.showLog(true);
    }

    /** Loads and registers the generated router of the host; a host without one is logged and skipped. */
    public void registerUI(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        String className = GEN_PACKAGE + host.substring(0, 1).toUpperCase() + host.substring(1) + GEN_SUFFIX;
        try {
            Class<?> clazz = Class.forName(className);
            BaseCompRouter router = (BaseCompRouter) clazz.getConstructor().newInstance();
            routers.put(host, router);
        } catch (ClassNotFoundException e) {
            ILogger.logger.info(null, "[registerUI] no router class " + className + " for host " + host);
        } catch (ReflectiveOperationException | ClassCastException e) {
            ILogger.logger.info(null, "[registerUI] cannot create " + className + ": " + e);
        }
    }

    public void unregisterUI(String host) {
        if (host != null) {
            routers.remove(host);
        }
    }

    /** Opens the uri (see below) without asking for a result. */
    public boolean openUri(Context context, String url, Bundle bundle) {
        return openUri(context, url, bundle, 0);
    }

    /**
     * Opens the uri with the router registered for its host; the bundle goes into the intent extras and a
     * requestCode above 0 starts the activity for a result. Returns whether an activity was started.
     */
    public boolean openUri(Context context, String url, Bundle bundle, Integer requestCode) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        BaseCompRouter router = host == null ? null : routers.get(host);
        if (router == null) {
            ILogger.logger.info(null, "[openUri] no router registered for " + url);
            return false;
        }
        return router.openUri(context, uri, bundle, requestCode);
    }
}
