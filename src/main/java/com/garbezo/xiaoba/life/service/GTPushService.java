package com.garbezo.xiaoba.life.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the Getui push SDK runs in the app's process (PushManager.initialize names it);
 * messages arrive at {@link PushIntentService}. It offers no binding of its own.
 */
public class GTPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
