/*
 * Forwards Huawei HMS push events to the service that the component Router holds under
 * RouterService.FLUTTER, cast to IMReceiverService.HuaweiReceiverService. Every method repeats the
 * same lookup on each call. When the Router returns null, the event is dropped without notice, so
 * events that arrive before that service is registered are lost.
 */
package com.garbezo.xiaoba.life.component.util;

import com.huawei.hms.push.RemoteMessage;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IMReceiverService;

public class HuaweiPushServiceUtils {

    /**
     * Passes a newly issued push token through unchanged. The token is not stored here.
     */
    public static void onNewToken(String token) {
        // The cast throws ClassCastException if the service registered under this key does not
        // implement HuaweiReceiverService.
        IMReceiverService.HuaweiReceiverService huaweiReceiverService = (IMReceiverService.HuaweiReceiverService) Router.getInstance().getService(RouterService.FLUTTER);
        if(huaweiReceiverService!=null){
            huaweiReceiverService.onNewToken(token);
        }
    }
    /**
     * 收到透传消息。
     */
    public static void onMessageReceived(RemoteMessage message) {
        IMReceiverService.HuaweiReceiverService huaweiReceiverService = (IMReceiverService.HuaweiReceiverService) Router.getInstance().getService(RouterService.FLUTTER);
        if(huaweiReceiverService!=null){
            huaweiReceiverService.onMessageReceived(message);
        }
    }

    /**
     * 消息发送成功。
     */
    public static void onMessageSent(String messageId) {
        IMReceiverService.HuaweiReceiverService huaweiReceiverService = (IMReceiverService.HuaweiReceiverService) Router.getInstance().getService(RouterService.FLUTTER);
        if(huaweiReceiverService!=null){
            huaweiReceiverService.onMessageSent(messageId);
        }
    }

    /**
     * 消息发送失败。
     */
    public static void onSendError(String messageId, Exception exception) {
        IMReceiverService.HuaweiReceiverService huaweiReceiverService = (IMReceiverService.HuaweiReceiverService) Router.getInstance().getService(RouterService.FLUTTER);
        if(huaweiReceiverService!=null){
            // The message id and the exception are passed on as given.
            huaweiReceiverService.onSendError(messageId,exception);
        }
    }

    /**
     * 服务器删除了未获取的消息。
     */
    public static void onDeletedMessages() {
        IMReceiverService.HuaweiReceiverService huaweiReceiverService = (IMReceiverService.HuaweiReceiverService) Router.getInstance().getService(RouterService.FLUTTER);
        if(huaweiReceiverService!=null){
            huaweiReceiverService.onDeletedMessages();
        }
    }
}
