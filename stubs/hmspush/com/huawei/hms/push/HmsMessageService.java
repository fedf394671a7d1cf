/* Stand-in for the Huawei HMS push kit (com.huawei.hms.push), which no registry serves: only the members this app calls. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service an app extends to receive HMS push events. The stand-in push channel sends none and
 * offers no binder, so each callback is an empty hook and onBind gives null.
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onDeletedMessages() {
    }
}
