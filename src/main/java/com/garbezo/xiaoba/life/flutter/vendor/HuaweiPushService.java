package com.garbezo.xiaoba.life.flutter.vendor;

import com.huawei.hms.push.RemoteMessage;
import com.garbezo.xiaoba.life.component.util.HuaweiPushServiceUtils;

import io.rong.push.platform.hms.HMSPushService;

/**
 * Each callback runs the Rong base handling first, then passes the same arguments to
 * HuaweiPushServiceUtils.
 */
public class HuaweiPushService extends HMSPushService {
    @Override
    public void onNewToken(String token) {
        // The base class receives the token before HuaweiPushServiceUtils does; keep this order
        // when adding handlers.
        super.onNewToken(token);
        HuaweiPushServiceUtils.onNewToken(token);
    }

    /**
     *
     * @param remoteMessage 自定义推送内容
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every message goes to both handlers; nothing here filters by sender, unlike the other
        // vendor receivers.
        super.onMessageReceived(remoteMessage);
        HuaweiPushServiceUtils.onMessageReceived(remoteMessage);
    }

    /**
     * Called after a message has been sent.
     *
     * @param msgId message ID
     */
    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
        HuaweiPushServiceUtils.onMessageSent(msgId);
    }

    /**
     * A message fails to be sent because an exception occurs on the push server side.
     *
     * @param msgId message ID
     * @param exception exception
     */
    @Override
    public void onSendError(String msgId, Exception exception) {
        super.onSendError(msgId, exception);
        HuaweiPushServiceUtils.onSendError(msgId,exception);
    }

    /**
     * Called when pending messages have been deleted.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        HuaweiPushServiceUtils.onDeletedMessages();
    }
}
