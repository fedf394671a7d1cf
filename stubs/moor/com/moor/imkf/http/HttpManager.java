/* Stand-in for the 7moor customer-service IM SDK (com.moor.imkf), which no registry serves: only the members this app calls. */
package com.moor.imkf.http;

import android.os.Handler;
import android.os.Looper;

/** Requests to the customer-service server; the stand-in has none, so each reports onFailed on the main thread. */
public final class HttpManager {

    private HttpManager() {
    }

    public static void getWebchatGlobleConfig(String connectionId, final HttpResponseListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed();
            }
        });
    }
}
