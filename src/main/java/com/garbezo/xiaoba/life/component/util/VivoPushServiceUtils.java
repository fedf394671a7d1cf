/*
 * Forwards vivo push callbacks (a new registration ID or a pass-through message) to the service
 * registered in Router under RouterService.FLUTTER. If no service is registered, the event is
 * dropped. The lookup is repeated on every call.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IMReceiverService;
import com.vivo.push.model.UnvarnishedMessage;

public class VivoPushServiceUtils {
    public static void onReceiveRegId(Context context, String regId) {
        Object push = Router.getInstance().getService(RouterService.FLUTTER);
        if(push != null) {
            // The FLUTTER-registered service must implement IMReceiverService.VivoReceiverService;
            // any other type throws ClassCastException here.
            IMReceiverService.VivoReceiverService service = (IMReceiverService.VivoReceiverService) push;
            service.onReceiveRegId(context, regId);
        }
    }

    public static void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        Object push = Router.getInstance().getService(RouterService.FLUTTER);
        if(push != null) {
            IMReceiverService.VivoReceiverService service = (IMReceiverService.VivoReceiverService) push;
            service.onTransmissionMessage(context, unvarnishedMessage);
        }
    }
}
