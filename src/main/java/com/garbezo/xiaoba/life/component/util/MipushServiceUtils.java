/*
 * Relays Xiaomi push receiver callbacks (pass-through messages, notification arrival and click,
 * command results and registration results) to the MiReceiverService found on the Router. Like the
 * Meizu relay it looks up RouterService.FLUTTER and casts to IMReceiverService.MiReceiverService,
 * so the service under that key must implement this interface or the cast throws
 * ClassCastException; a null lookup skips the call. Arguments are passed through unchanged and
 * nothing is returned.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IMReceiverService;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * @Description: 小米推送接口
 */
public class MipushServiceUtils {

    /**
     * 透传消息
     *
     * @param context
     * @param message
     */
    public static void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // The MiPushMessage is forwarded as the same object; its content and extras are read only
        // by the service.
        Router router = Router.getInstance();
        IMReceiverService.MiReceiverService miReceiverService = (IMReceiverService.MiReceiverService) router.getService(RouterService.FLUTTER);
        if (miReceiverService != null) {
            miReceiverService.onReceivePassThroughMessage(context, message);
        }
    }

    /**
     * 1.point  的形式是"action=com.xxx.xxx",当action内容 为URI,且满足URI的规范  (其中scheme="scheme"),使用SDK默认打开的模式,也即遵循集成小米push推送指南打开Intent满足以上所提及的条件之一,但是又希望使用开发者自定义打开Intent的模式.
     * 2.NotifyType.NONE  也即通知提示，可以通过设置是否通知提示用户，参考2.1设置通知栏Style中关于NotifyType的说明。* 如果pass_through 为1 或者 通知栏点击事件属性为 点击打开应用的第一个Actvity ,则当用户点击通知栏或点击通知消息时，sdk会回调此方法
     *
     * @param context 应用的上下文
     * @param message 小米推送发来的通知消息
     */
    public static void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Click and arrival are two separate callbacks for the same MiPushMessage type. The
        // Javadoc notes tie which one fires to pass_through and the click action, so handling is
        // needed in both service methods.
        Router router = Router.getInstance();
        IMReceiverService.MiReceiverService miReceiverService = (IMReceiverService.MiReceiverService) router.getService(RouterService.FLUTTER);
        if (miReceiverService != null) {
            miReceiverService.onNotificationMessageClicked(context, message);
        }
    }

    /**
     * 1.则当通知栏有新消息推送时，会回调该接口,具体指(pass_through 为 0 且 通知栏点击事件属性为打开网址 或 打开应用的任意activity)
     * 2.Note：如果APP运行在后台时,小米Push先默认 pass_through字段为1
     *
     * @param context 应用的上下文
     * @param message 小米推送发来的通知消息
     */
    public static void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Router router = Router.getInstance();
        IMReceiverService.MiReceiverService miReceiverService = (IMReceiverService.MiReceiverService) router.getService(RouterService.FLUTTER);
        if (miReceiverService != null) {
            miReceiverService.onNotificationMessageArrived(context, message);
        }
    }

    /**
     * 命令结果
     *
     * @param context
     * @param message
     */
    public static void onCommandResult(Context context, MiPushCommandMessage message) {
        // Command results and registration results both carry a MiPushCommandMessage. This one
        // goes to onCommandResult, while the method below goes to onReceiveRegisterResult, so
        // registration responses follow their own path.
        Router router = Router.getInstance();
        IMReceiverService.MiReceiverService miReceiverService = (IMReceiverService.MiReceiverService) router.getService(RouterService.FLUTTER);
        if (miReceiverService != null) {
            miReceiverService.onCommandResult(context, message);
        }
    }

    /**
     * 接受注册结果
     *
     * @param context
     * @param message
     */
    public static void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Router router = Router.getInstance();
        IMReceiverService.MiReceiverService miReceiverService = (IMReceiverService.MiReceiverService) router.getService(RouterService.FLUTTER);
        if (miReceiverService != null) {
            miReceiverService.onReceiveRegisterResult(context, message);
        }
    }

}
