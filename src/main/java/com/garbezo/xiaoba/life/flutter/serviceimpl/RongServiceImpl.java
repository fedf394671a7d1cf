/*
 * Routes push callbacks from five vendor push SDKs to Rong's matching push components. The class
 * implements the Mi, Meizu, Huawei, Oppo and Vivo receiver-service interfaces. Each method passes
 * its arguments unchanged to one of five component instances created with the object. Nothing is
 * filtered, logged or transformed on the way. Only onBind returns a value, and that value comes
 * straight from the Oppo component. To change behaviour for one vendor, change the matching
 * delegate call, because no method shares logic with another.
 */
package com.garbezo.xiaoba.life.flutter.serviceimpl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.huawei.hms.push.RemoteMessage;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.garbezo.xiaoba.life.component.service.IMReceiverService;
import com.vivo.push.model.UnvarnishedMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.platform.hms.HMSPushService;
import io.rong.push.platform.meizu.MeiZuReceiver;
import io.rong.push.platform.mi.MiMessageReceiver;
import io.rong.push.platform.vivo.VivoPushMessageReceiver;

public class RongServiceImpl implements
        IMReceiverService.MiReceiverService,
        IMReceiverService.MeizuReceiverService,
        IMReceiverService.HuaweiReceiverService,
        IMReceiverService.OppoReceiverService,
        IMReceiverService.VivoReceiverService {
    /**
     * Serves every Mi callback, from onReceivePassThroughMessage through onReceiveRegisterResult.
     * All Mi events for this object reach this one receiver instance.
     */
    final MiMessageReceiver miReceiver = new MiMessageReceiver();
    /**
     * Serves every Meizu callback, from onRegister through onNotificationClicked, including the
     * register, unregister, tag and alias status results.
     */
    final MeiZuReceiver meizuReceiver = new MeiZuReceiver();
    /**
     * Serves the Huawei callbacks, from onNewToken through onDeletedMessages. Unlike the other
     * vendors, these receive no Context, so the calls carry only the token, message or message id.
     */
    final HMSPushService huaweiPlatformsService = new HMSPushService();
    /**
     * Serves the Oppo binding and data-message callbacks, onBind and processMessage.
     */
    final CompatibleDataMessageCallbackService mOppoPushService = new CompatibleDataMessageCallbackService();

    /**
     * Serves the Vivo registration-id and transmission-message callbacks.
     */
    final VivoPushMessageReceiver mVivoMessageReceiver = new VivoPushMessageReceiver();

    /**
     * The next five methods are the Mi interface, and each forwards to miReceiver with the same
     * arguments.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        miReceiver.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        miReceiver.onNotificationMessageClicked(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        miReceiver.onNotificationMessageArrived(context, miPushMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        miReceiver.onCommandResult(context, miPushCommandMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        miReceiver.onReceiveRegisterResult(context, miPushCommandMessage);
    }

    /**
     * The next nine methods are the Meizu interface. The string is the registration value the SDK
     * hands over, and the boolean is its unregister result, both passed through unchanged.
     */
    @Override
    public void onRegister(Context context, String s) {
        meizuReceiver.onRegister(context, s);
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        meizuReceiver.onUnRegister(context, b);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        meizuReceiver.onPushStatus(context, pushSwitchStatus);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        meizuReceiver.onRegisterStatus(context, registerStatus);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        meizuReceiver.onUnRegisterStatus(context, unRegisterStatus);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        meizuReceiver.onSubTagsStatus(context, subTagsStatus);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        meizuReceiver.onSubAliasStatus(context, subAliasStatus);
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        meizuReceiver.onNotificationArrived(context, mzPushMessage);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        meizuReceiver.onNotificationClicked(context, mzPushMessage);
    }

    /**
     * The next five methods are the Huawei interface, all forwarded to huaweiPlatformsService.
     */
    @Override
    public void onNewToken(String token) {
        huaweiPlatformsService.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        huaweiPlatformsService.onMessageReceived(message);
    }

    @Override
    public void onMessageSent(String msgId) {
        huaweiPlatformsService.onMessageSent(msgId);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        huaweiPlatformsService.onSendError(msgId, exception);
    }

    @Override
    public void onDeletedMessages() {
        huaweiPlatformsService.onDeletedMessages();
    }

    /**
     * Whatever binder the Oppo component returns, including null, goes back to the caller
     * unchanged.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mOppoPushService.onBind(intent);
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        mOppoPushService.processMessage(context, dataMessage);
    }

    /**
     * The last two methods are the Vivo interface, forwarded to mVivoMessageReceiver.
     */
    @Override
    public void onReceiveRegId(Context context, String s) {
        mVivoMessageReceiver.onReceiveRegId(context, s);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        mVivoMessageReceiver.onTransmissionMessage(context, unvarnishedMessage);
    }
}
