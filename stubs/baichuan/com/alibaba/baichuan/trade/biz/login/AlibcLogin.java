/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

/**
 * Taobao account login. The stand-in has no login page: showLogin answers as a user who cancels
 * (onFailure with CODE_CANCEL), so the user is never logged in; logout succeeds, since there is no
 * session to end. Answers come on the main thread.
 */
public class AlibcLogin {

    /** Failure code of a login the user cancelled. */
    public static final int CODE_CANCEL = 10004;
    /** Success code of a logout. */
    public static final int CODE_SUCCESS = 0;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_CANCEL, "用户取消登录");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(CODE_SUCCESS, "logout", null);
            }
        });
    }
}
