/* Stand-in for the Alibaba real-person identity SDK (com.alibaba.security.realidentity), which no registry serves: only the members this app calls. */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Face/identity verification. The stand-in has no camera flow: a verification ends at once as one
 * the user cancelled (AUDIT_NOT, code {@link #CODE_USER_CANCEL}), reported on the main thread.
 */
public final class RPVerify {

    /** Code reported when the user leaves the verification. */
    public static final String CODE_USER_CANCEL = "-1";

    private RPVerify() {
    }

    public static void init(Context context) {
    }

    public static void startByNative(Context context, String token, final RPEventListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_NOT, CODE_USER_CANCEL, "用户取消认证");
            }
        });
    }
}
