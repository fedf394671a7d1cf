/* Stand-in for the Baidu Navigation SDK (com.baidu.navisdk.adapter), which no registry serves: only the members this app calls. */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Navigation engine entry point. The stand-in has no navigation engine: init reports
 * initStart() then initFailed(), and a route plan reports onRoutePlanFailed(), all on the main
 * thread.
 */
public class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /** The three TTS arguments (player callback, state handler, TTS init listener) are unused. */
    public void init(Activity activity, String sdcardRootPath, String appFolderName,
                     final NaviInitListener listener, Object ttsCallback, Handler ttsHandler, Object ttsInitListener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.initStart();
                listener.initFailed();
            }
        });
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, final RoutePlanListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onRoutePlanFailed();
                }
            });
        }
        return false;
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }
}
