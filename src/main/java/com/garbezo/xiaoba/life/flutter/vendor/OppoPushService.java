/*
 * Oppo data-message service that hands both binding and message processing to
 * OppoPushServiceUtils, so the binder returned from onBind and the handling of each DataMessage
 * are decided there rather than by the parent class.
 */
package com.garbezo.xiaoba.life.flutter.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.garbezo.xiaoba.life.component.util.OppoPushServiceUtils;

public class OppoPushService extends CompatibleDataMessageCallbackService {

    @Override
    public IBinder onBind(Intent intent) {
        return OppoPushServiceUtils.onBind(intent);
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        OppoPushServiceUtils.processMessage(context,dataMessage);
    }
}
