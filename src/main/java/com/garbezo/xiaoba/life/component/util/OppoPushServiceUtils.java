/*
 * Passes push receiver callbacks to the service registered in Router under RouterService.FLUTTER,
 * cast to IMReceiverService.OppoReceiverService. When that lookup returns null, the callback is
 * dropped.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IMReceiverService;

public class OppoPushServiceUtils {

    /**
     * Returns the service's binder for the intent, or null when no service is registered.
     */
    public static IBinder onBind(Intent intent) {
        Object mobilePush = Router.getInstance().getService(RouterService.FLUTTER);
        if (mobilePush != null) {
            return ((IMReceiverService.OppoReceiverService) mobilePush).onBind(intent);
        }
        return null;
    }

    public static void processMessage(Context context, DataMessage dataMessage) {
        Object mobilePush = Router.getInstance().getService(RouterService.FLUTTER);
        if (mobilePush != null) {
            ((IMReceiverService.OppoReceiverService) mobilePush).processMessage(context, dataMessage);
        }
    }
}
