package com.garbezo.xiaoba.life.component.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.huawei.hms.push.RemoteMessage;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.vivo.push.model.UnvarnishedMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * One callback contract per push vendor, each using that vendor's own message types. Every SDK
 * imported here must be on the classpath for this file to compile, even if a build uses only one
 * vendor.
 */
public interface IMReceiverService {

    /**
     * Xiaomi registration results and other command results both arrive as MiPushCommandMessage,
     * but they are split between onReceiveRegisterResult and onCommandResult.
     */
    interface MiReceiverService{
        /**
         * 接收通知栏消息
         */
        void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage);
        /**
         * 接收通知栏
         */
        void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage);
        /**
         * 透传消息
         */
        void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage);
        /**
         * 处理命令结果
         */
        void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage);
        /**
         * 处理注册结果
         */
        void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage);
    }

    /**
     * In the Meizu callbacks, onRegister and onUnRegister carry plain values, while the Status
     * methods carry the SDK's status objects.
     */
    interface MeizuReceiverService{
        /**
         * 通知栏消息到来，在这里处理透传消息、自定义消息
         *
         * @param context
         * @param mzPushMessage
         */
        void onNotificationArrived(Context context, MzPushMessage mzPushMessage);

        /**
         * 通知栏消息点击处理
         *
         * @param context
         * @param mzPushMessage
         */
        void onNotificationClicked(Context context, MzPushMessage mzPushMessage);

        /**
         * 注册反馈：返回的pushId，可以通过pushId向PUSH服务器推送消息
         *
         * @param context
         * @param pushId
         */
        void onRegister(Context context, String pushId);

        /**
         * 反注册返馈，说明已经和PUSH服务器断开链接
         *
         * @param context
         */
        void onUnRegister(Context context, boolean success);

        /**
         * pushId是否活跃状态的返馈
         *
         * @param context
         * @param registerStatus
         */
        void onRegisterStatus(Context context, RegisterStatus registerStatus);

        /**
         * 处理unregister返馈
         * 说明receiver是否unregister成功，以及unregisterStatus
         * 说明receiverpushid是否与之前unregister的一致，
         * 如果不一致就说明是之前的unregister返馈消息
         *
         * @param context
         * @param unRegisterStatus
         */
        void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

        /**
         * 订阅tag反馈消息处理
         *
         * @param context
         * @param subTagsStatus
         */
        void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

        /**
         * 订阅别名反馈
         *
         * @param context
         * @param subAliasStatus
         */
        void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

        /**
         * 设置push时间反馈
         * @param context
         * @param pushSwitchStatus
         */
        void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);
    }

    /**
     * Huawei callbacks receive no Context, unlike the other vendors here, so implementations must
     * obtain one themselves.
     */
    interface HuaweiReceiverService{
        /**
         * 当收到消息后，在里面写消息的处理逻辑
         * @param remoteMessage RemoteMessage
         */
        void onMessageReceived(RemoteMessage remoteMessage);

        /**
         * 在这个方法中生成push token,该token即是来至Huawei push Server的标识
         * @param token 此为来至Huawei push Server的标识
         */
        void onNewToken(String token);

        /**
         * 在这个方法中处理该msg send被删除
         */
        void onDeletedMessages();

        /**
         * 成功发送消息后的回调
         * @param msgId token
         */
        void onMessageSent(String msgId);

        /**
         * 消息发送失败后的回调。
         */
        void onSendError(String msgId, Exception exception);

    }

    interface OppoReceiverService{

        /**
         * Oppo messages arrive as DataMessage.
         */
        void processMessage(Context context, DataMessage dataMessage);
        /**
         * Same signature as Service.onBind: it returns the IBinder for the binding Intent.
         */
        IBinder onBind(Intent intent);

    }

    /**
     * For Vivo, regId is the token from registration, and pass-through messages arrive as
     * UnvarnishedMessage.
     */
    interface VivoReceiverService{
        /**
         * TAG 为返回信息
         * @param context 上下文 Context
         * @param regId Token
         */
        void onReceiveRegId(Context context,String regId);

        /**
         * 生成透传信息的监听
         * @param context 上下文 Context
         * @param message 透传消息
         */
        public void onTransmissionMessage(Context context, UnvarnishedMessage message) ;
    }

}
