/*
 * Receives MiPush SDK callbacks and splits them between two handlers. Payloads that
 * JpushVerifyUtil recognizes go to the JPush plugin superclass, and all others go to
 * MipushServiceUtils. Command and registration results are not split: each goes to the superclass
 * first and then to MipushServiceUtils.
 */
package com.garbezo.xiaoba.life.jiguang.vendor;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver;

import com.garbezo.xiaoba.life.component.util.MipushServiceUtils;
import com.garbezo.xiaoba.life.jiguang.utils.JpushVerifyUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushReceiver extends PluginXiaomiPlatformsReceiver {
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Null content fails the check and so goes to MipushServiceUtils; the early return keeps
        // the JPush superclass from also handling it.
        if (!JpushVerifyUtil.isJpushMessage(message.getContent())) {
            MipushServiceUtils.onReceivePassThroughMessage(context, message);
            return;
        }
        super.onReceivePassThroughMessage(context,message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        try {
            if (!JpushVerifyUtil.isJpushMessage(message.getContent())) {
                Log.i("onNotificationClicked", "IM click");
                MipushServiceUtils.onNotificationMessageClicked(context, message);
            } else {
                Log.i("onNotificationClicked", "Jpush click");
                super.onNotificationMessageClicked(context, message);
            }
        } catch (Exception e){
            // If classification or the MipushServiceUtils handler throws, the click still falls
            // back to JPush handling.
            super.onNotificationMessageClicked(context, message);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.i("onNotificationArrived","miPush Arrived");
        if (!JpushVerifyUtil.isJpushMessage(message.getContent())) {
            MipushServiceUtils.onNotificationMessageArrived(context, message);
            return;
        }
        super.onNotificationMessageArrived(context,message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // The superclass runs before MipushServiceUtils, so JPush sees the command result first.
        super.onCommandResult(context,message);
        MipushServiceUtils.onCommandResult(context, message);
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context,message);
        MipushServiceUtils.onReceiveRegisterResult(context, message);
    }

}
