/* Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: only the members this app calls. */
package com.kepler.jd.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;

/**
 * Kepler entry point. The stand-in has no JD login: the login state is "not logged in"
 * (onErrCall with {@link #CODE_NOT_LOGGED_IN}) and a login answers as a user who cancels
 * (authFailed with {@link #CODE_USER_CANCEL}), both on the main thread; cancelling the
 * authorisation has nothing to cancel.
 */
public class KeplerApiManager {

    public static final int CODE_NOT_LOGGED_IN = -1;
    public static final int CODE_USER_CANCEL = 2;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void checkLoginState(final ActionCallBck callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onErrCall(CODE_NOT_LOGGED_IN, "未登录");
            }
        });
    }

    public void login(Activity activity, final LoginListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.authFailed(CODE_USER_CANCEL);
            }
        });
    }

    public void cancelAuth(Context context) {
    }
}
