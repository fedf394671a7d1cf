/* Stand-in for the vivo push SDK (com.vivo.push), which no registry serves: only the members this app calls. */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UnvarnishedMessage;

/**
 * Receiver of vivo push events, which an app extends. The stand-in has no push channel: no event
 * ever arrives, so onReceive does nothing and each callback is an empty hook.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The stand-in push service sends no broadcasts, so there is nothing to unpack.
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
