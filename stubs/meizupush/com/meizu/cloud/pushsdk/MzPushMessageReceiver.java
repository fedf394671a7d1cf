/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only the members this app calls. */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Receiver of Meizu push events, which an app extends. The stand-in has no push channel: no event
 * ever arrives, so onReceive does nothing and each callback is an empty hook.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The stand-in push service sends no broadcasts, so there is nothing to unpack.
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }
}
