/*
 * Vivo push receiver that sends the registration id and each pass-through message to
 * VivoPushServiceUtils, without calling the parent's version of either callback.
 */
package com.garbezo.xiaoba.life.flutter.vendor;

import android.content.Context;

import com.garbezo.xiaoba.life.component.util.VivoPushServiceUtils;
import com.vivo.push.model.UnvarnishedMessage;

import io.rong.push.platform.vivo.VivoPushMessageReceiver;

public class VivoPushReceiver extends VivoPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        //上报获取到的regId
        VivoPushServiceUtils.onReceiveRegId(context,regId);
    }

    @Override
    public void onTransmissionMessage(Context context,UnvarnishedMessage msg) {
        VivoPushServiceUtils.onTransmissionMessage(context,msg);
    }


}
