/* Stand-in for the Pinduoduo Jinbao SDK (com.xunmeng.duoduojinbao), which no registry serves: only the members this app calls. */
package com.xunmeng.duoduojinbao;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Pinduoduo affiliate helper. The stand-in needs no start-up work, so init succeeds (on the main
 * thread); openPdd hands the URL to the Pinduoduo app with an ACTION_VIEW intent, and does nothing
 * when that app is missing.
 */
public final class JinbaoUtil {

    private static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";

    private static Application application;

    private JinbaoUtil() {
    }

    public static void init(Application app, final IOnInitCallback callback) {
        application = app;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInitEnd(true);
            }
        });
    }

    public static void openPdd(String url) {
        if (application == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(PDD_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            application.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The Pinduoduo app is not installed.
        }
    }

    /** Result of init. */
    public interface IOnInitCallback {
        void onInitEnd(boolean success);
    }
}
