/*
 * Relays each Meizu push SDK callback to a MeizuReceiverService found on the Router: registration,
 * unregistration, push switch, tag and alias subscription results, and notification arrival and
 * click. The lookup uses the RouterService.FLUTTER key and casts the result to
 * IMReceiverService.MeizuReceiverService, so the object registered under that key must implement
 * this nested interface or the cast throws ClassCastException; a null lookup skips the call. Every
 * method passes its SDK arguments through unchanged and returns nothing, so any response, such as
 * storing the push id, happens in the service.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Context;

import com.luojilab.component.componentlib.router.Router;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IMReceiverService;

/**
 * Stateless; each static method does its own Router lookup, so a service registered later is
 * picked up by the next callback.
 */
public class MeizuServiceUtils {

    /**
     * onRegister 方法，用来接收 PushManager.register ()接口返回的 pushid，第三方通常需要把这个 pushid 传递给应用服务器，保存好，
     * 实现通知推送功能。
     */
    public static void onRegister(Context context, String pushId){
        // pushId is forwarded exactly as received; a null or empty id is not filtered here.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onRegister(context,pushId);
        }
    }

    /**
     * 调用 PushManager.unRegister ()接口，返回的结果通知。第三方应该通过app id 和 app key 来判断，是哪个应用的结果通知返回，保存哪些应用是注销成功状态的。
     */
    public static void onUnRegister(Context context, boolean b){
        // The boolean b is forwarded without being read here.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onUnRegister(context,b);
        }
    }

    /**
     * 设置接收push(old)
     */
    public static void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus){
        // pushSwitchStatus is handed over as the same object, and this class reads none of its
        // fields.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onPushStatus(context, pushSwitchStatus);
        }
    }

    /**
     * flyme后台接入服务，可获取peerId (在5.0以下的flyme 版本，执行 PushManager.register 接口后，也能回调到这个方法) 第三方可通过app id,app key 判断，哪个应用的结果。如果注册成功可以获取到peerId 给需要进行push通知的时候使用。
     */
    public static void onRegisterStatus(Context context, RegisterStatus registerStatus){
        // Routes to onRegisterStatus, which is separate from onRegister above; that method
        // receives only the push id string rather than a RegisterStatus object.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onRegisterStatus(context, registerStatus);
        }
    }

    /**
     * 调用 PushManager.unRegister ()接口，返回的结果通知
     */
    public static void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus){
        // The status-object counterpart of onUnRegister, carrying an UnRegisterStatus instead of a
        // bare boolean.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onUnRegisterStatus(context,unRegisterStatus);
        }
    }

    /**
     * 调用 PushManager.subScribeTags()返回的结果通知
     */
    public static void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus){
        // Tag and alias subscription results go to separate service methods, and neither status is
        // inspected here.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onSubTagsStatus(context,subTagsStatus);
        }
    }

    /**
     * 调用PushManager.subScribeAlias() 后返回的结果通知
     */
    public static void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus){
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onSubAliasStatus(context,subAliasStatus);
        }
    }

    /**
     * 当 push 消息到达通知栏时，这个接口用来响应 push 的消息内容。
     */
    public static void onNotificationArrived(Context context, MzPushMessage mzPushMessage){
        // Arrival and click both carry an MzPushMessage but call different service methods:
        // onNotificationArrived here and onNotificationClicked below.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onNotificationArrived(context,mzPushMessage);
        }
    }

    /**
     * 当用户点击了 push 通知栏/点了一个 push 消息后，这个接口用来响应用户点击事件和 push 的消息内容。
     */
    public static void onNotificationClicked(Context context, MzPushMessage mzPushMessage){
        // Forwarded when the user taps the notification; no fields of mzPushMessage are read here.
        Router router = Router.getInstance();
        IMReceiverService.MeizuReceiverService meizuReceiverService = (IMReceiverService.MeizuReceiverService)router.getService(RouterService.FLUTTER);
        if (meizuReceiverService != null) {
            meizuReceiverService.onNotificationClicked(context,mzPushMessage);
        }
    }
}
