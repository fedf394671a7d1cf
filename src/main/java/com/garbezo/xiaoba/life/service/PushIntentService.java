/*
 * Receives push SDK callbacks; every callback except the payload one only logs. A payload is
 * parsed from JSON into PushListBean and dropped unless its clientid equals this device's push
 * client id. Otherwise it becomes a notification that opens MainActivity with a message_type extra
 * chosen from the message type. A credit message whose scancode is "1" also posts a sticky
 * StoreScanCodeEvent. Notification ids come from a static counter shared by all instances.
 */
package com.garbezo.xiaoba.life.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.event.StoreScanCodeEvent;
import com.garbezo.xiaoba.life.module.message.bean.PushListBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息
 * <p/>
 * onReceiveMessageData 处理透传消息 onReceiveClientId 接收 cid onReceiveOnlineState cid
 * 离线上线通知 onReceiveCommandResult 各种事件处理回执
 */
public class PushIntentService extends GTIntentService {
    /**
     * Used as both the PendingIntent request code and the notification id. It restarts at 0 in
     * each new process.
     */
    private static int id = 0;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.d("onReceiveServicePid: " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogUtils.d("onReceiveClientId: " + clientId);
    }

    /**
     * 处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform default charset.
        String pushmessage = new String(msg.getPayload());
        LogUtils.d("onReceiveMessageData: " + pushmessage);
        showNotificationIcon(context, pushmessage);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.d("onReceiveOnlineState: " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d("onReceiveCommandResult: " + cmdMessage.toString());
    }

    /**
     * When true, every notification uses id 0, so each new one replaces the last. When false, each
     * one is kept separately.
     */
    private static final boolean ONLY_SHOW_ONE = false;

    private void showNotificationIcon(Context context, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            LogUtils.w("notification manager is null");
            return;
        }

        String title     = "您收到了新的通知";
        String alertText = "您收到了新的通知,请到" + context.getResources().getString(R.string.app_name) + "APP中查看";
        // The empty check comes before parsing, so Gson never sees an empty payload.
        if (TextUtils.isEmpty(message)) {
            LogUtils.d("message is empty");
            return;
        }
        
        Gson     gson     = new Gson();
        PushListBean pushListBean = gson.fromJson(message, PushListBean.class);
        String   clientid = PushManager.getInstance().getClientid(context);
        // Messages addressed to another client id are dropped without a notification.
        if (!clientid.equals(pushListBean.getClientid())) {
            LogUtils.d("clientid of message is not equal current clientid");
            return;
        }

        // The payload's title and text replace the default strings only when they are non-empty.
        title = TextUtils.isEmpty(pushListBean.getTitle()) ? title : pushListBean.getTitle();
        alertText = TextUtils.isEmpty(pushListBean.getText()) ? alertText : pushListBean.getText();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
        Intent                     intent  = new Intent(context, MainActivity.class);
        // system maps to "5", store to "4", logistics to "3", credit or credits to "1", and
        // dynamic to "2". Any other type adds no extra but still produces a notification.
        switch (pushListBean.getType()) {
            case "system":
                intent.putExtra("message_type", "5");//系统
                break;
            case "store":
                intent.putExtra("message_type", "4");//商家
                break;
            case "logistics":
                intent.putExtra("message_type", "3");//物流
                break;
            case "credit":
            case "credits":
                intent.putExtra("message_type", "1");//积分消息
                if("1".equals(pushListBean.getScancode())) { // 判断当前推送消息是否为`商家扫码支付`的消息推送
                    StoreScanCodeEvent event = new StoreScanCodeEvent();
                    // Posted sticky, so a subscriber that registers after the push arrives still
                    // receives the event.
                    EventBus.getDefault().postSticky(event);
                    LogUtils.d("收到商家扫码扣款消息推送");
                }
                break;
            case "dynamic":
                intent.putExtra("message_type", "2");//动态
                break;
        }

        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.push);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentText(alertText);
        builder.setContentTitle(title);
        // The notification timestamp comes from the payload's push time, not from the time it was
        // received.
        builder.setWhen(DateTimeUtils.parseStamp(pushListBean.getPushtime()));
        // The request code matches the notification id, so each notification keeps its own
        // PendingIntent and opens MainActivity with its own extras.
        PendingIntent intent2 = PendingIntent.getActivity(context, ONLY_SHOW_ONE ? 0 : id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent2);
        // Post-increment: with id at 0, the request code and notification id are both 0, and id
        // becomes 1 for the next message.
        manager.notify(ONLY_SHOW_ONE ? 0 : id++, builder.build());
    }
}
