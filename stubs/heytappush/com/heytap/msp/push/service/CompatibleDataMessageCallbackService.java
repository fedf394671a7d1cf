/* Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push), which no registry serves: only the members this app calls. */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/**
 * Service an app extends to receive OPPO pass-through messages. The stand-in push channel sends
 * none and offers no binder, so onBind gives null and processMessage is an empty hook.
 */
public class CompatibleDataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
