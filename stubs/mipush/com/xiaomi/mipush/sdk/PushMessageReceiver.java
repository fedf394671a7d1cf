/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only the members this app calls. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of Xiaomi push events, which an app extends. The push service sends it a broadcast carrying the message
 * under {@link #KEY_MESSAGE}: "com.xiaomi.mipush.MESSAGE_ARRIVED" when a notification is shown,
 * "com.xiaomi.mipush.RECEIVE_MESSAGE" when the user taps one (a notified message) or a pass-through message comes.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String KEY_MESSAGE = "key_message";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra(KEY_MESSAGE);
        if (!(extra instanceof MiPushMessage)) {
            return;
        }
        MiPushMessage message = (MiPushMessage) extra;
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            if (message.isNotified()) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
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
