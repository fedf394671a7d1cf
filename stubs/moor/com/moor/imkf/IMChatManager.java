/* Stand-in for the 7moor customer-service IM SDK (com.moor.imkf), which no registry serves: only the members this app calls. */
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The customer-service chat client. The stand-in has no customer-service server: init reports
 * onInitFailed and getPeers reports onFailed, both on the main thread (init may be called from a
 * worker thread).
 */
public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    private InitListener initListener;

    private IMChatManager() {
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        final InitListener listener = initListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFailed();
            }
        });
    }

    public void getPeers(final GetPeersListener listener) {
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
