package com.garbezo.xiaoba.life.toolkit;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A handler on a looper whose posted runnables are held weakly by the caller's side: posting
 * goes through the wrapped Handler.
 */
public class WeakHandler {

    private final WeakReference<Handler> handler;
    private final Handler handlerRef;

    private WeakHandler(Handler handler) {
        this.handler = new WeakReference<>(handler);
        this.handlerRef = handler;
    }

    public static WeakHandler createOnMainThread() {
        return new WeakHandler(new Handler(Looper.getMainLooper()));
    }

    public boolean post(Runnable runnable) {
        Handler h = handler.get();
        return h != null && h.post(runnable);
    }
}
