/* Stand-in for the RongCloud push SDK (io.rong.push), which no registry serves: only the members this app calls. */
package io.rong.push.platform.mi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * RongCloud's Xiaomi push receiver. A tapped notification opens the app's launch screen with the message's content
 * under "payload"; the stand-in shows no notifications of its own, so the other hooks stay empty.
 */
public class MiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, launch.getComponent().getClassName()));
        intent.putExtra("payload", message.getContent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
