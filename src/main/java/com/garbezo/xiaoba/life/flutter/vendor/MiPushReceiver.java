/*
 * Receives Xiaomi push callbacks and splits them between MipushServiceUtils and the parent
 * receiver. Pass-through messages, arrived notifications and clicked notifications are routed by
 * JpushVerifyUtil on the message content: recognised content goes only to the utility class, and
 * other content goes only to the parent. Command and registration results run the parent first and
 * then the utility class, so both see every result.
 */
package com.garbezo.xiaoba.life.flutter.vendor;

import android.content.Context;
import android.util.Log;

import com.garbezo.xiaoba.life.component.util.MipushServiceUtils;
import com.garbezo.xiaoba.life.flutter.utils.JpushVerifyUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.platform.mi.MiMessageReceiver;

public class MiPushReceiver extends MiMessageReceiver {

    //透传消息到达客户端时调用
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        if (JpushVerifyUtil.isJpushMessage(miPushMessage.getContent())) { //极光推送
            MipushServiceUtils.onReceivePassThroughMessage(context,miPushMessage);
        } else {
            super.onReceivePassThroughMessage(context, miPushMessage);
        }
    }

    //通知被点击时调用
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // Any Exception thrown while checking or handling the click falls back to the parent's
        // click handling, so the parent still gets a chance to act.
        try {
            if (JpushVerifyUtil.isJpushMessage(miPushMessage.getContent())) {
                Log.i("onNotificationClicked", "IM click" );
                MipushServiceUtils.onNotificationMessageClicked(context,miPushMessage);
            } else {
                Log.i("onNotificationClicked", "Jpush click" );
                super.onNotificationMessageClicked(context, miPushMessage);
            }


        } catch (Exception e) {
          super.onNotificationMessageClicked(context, miPushMessage);
        }
    }

    /**
     * 通知消息到达客户端时调用
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // Every arrival is logged before routing, whichever path it then takes.
        Log.i("onNotificationArrived", "miPush Arrived" );
        if (JpushVerifyUtil.isJpushMessage(miPushMessage.getContent())) { //极光推送
            MipushServiceUtils.onNotificationMessageArrived(context,miPushMessage);
        } else {
            super.onNotificationMessageArrived(context, miPushMessage);
        }
    }

    //客户端向服务器发送命令后，会收到命令执行的结果回执
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Runs for every command result regardless of content: parent first, then the utility
        // class.
        super.onCommandResult(context, miPushCommandMessage);
        MipushServiceUtils.onCommandResult(context,miPushCommandMessage);
    }


    //客户端向服务器发送注册命令后，会收到注册的结果
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        MipushServiceUtils.onReceiveRegisterResult(context,miPushCommandMessage);
    }



}
