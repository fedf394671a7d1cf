/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only the members this app calls. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of Xiaomi push events, which an app extends. The stand-in has no push channel: no event
 * ever arrives, so onReceive does nothing and each callback is an empty hook.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The stand-in push service sends no broadcasts, so there is nothing to unpack.
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
