/*
 * Receives Meizu push callbacks and hands them to MeizuServiceUtils, with the parent receiver
 * handling the rest. Registration and unregistration results go only to the utility class. Each
 * status callback runs the parent first and then the utility class, so both see the same status
 * object. For arrived and clicked notifications the message content decides the route: content
 * that JpushVerifyUtil recognises goes to the utility class, and anything else goes to the parent
 * alone.
 */
package com.garbezo.xiaoba.life.flutter.vendor;

import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.garbezo.xiaoba.life.component.util.MeizuServiceUtils;
import com.garbezo.xiaoba.life.flutter.utils.JpushVerifyUtil;

import io.rong.push.platform.meizu.MeiZuReceiver;

public class MeiZuPushReceiver extends MeiZuReceiver {
    /**
     * 注册回调
     *
     * @param context -
     * @param s       回调的消息
     */
    @Override
    public void onRegister(Context context, String s) {
        // The parent's onRegister is not called, so the registration string reaches only
        // MeizuServiceUtils.
        MeizuServiceUtils.onRegister(context,s);
    }

    /**
     * 反注册回调
     *
     * @param context -
     * @param b       bool值true or false
     */
    @Override
    public void onUnRegister(Context context, boolean b) {
        // As with onRegister, the parent is skipped and only the utility class sees the result.
        MeizuServiceUtils.onUnRegister(context,b);
    }

    /**
     * 推送开关状态回调
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        super.onPushStatus(context, pushSwitchStatus);
        MeizuServiceUtils.onPushStatus(context,pushSwitchStatus);
    }

    /**
     * 反注册的返回值
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        super.onUnRegisterStatus(context, unRegisterStatus);
        MeizuServiceUtils.onUnRegisterStatus(context,unRegisterStatus);
    }

    /**
     * 管理标签
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        super.onSubTagsStatus(context, subTagsStatus);
        MeizuServiceUtils.onSubTagsStatus(context,subTagsStatus);
    }

    /**
     * 管理别名
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        super.onSubAliasStatus(context, subAliasStatus);
        MeizuServiceUtils.onSubAliasStatus(context,subAliasStatus);
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        // Routing is either-or: a recognised message skips the parent entirely, and an
        // unrecognised one never reaches MeizuServiceUtils, so no notification is handled by both.
        if (JpushVerifyUtil.isJpushMessage(mzPushMessage.getContent())) { //极光推送
            MeizuServiceUtils.onNotificationArrived(context,mzPushMessage);
        } else {
            super.onNotificationArrived(context, mzPushMessage);
        }

    }
    /**
     * 通知被点击
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // Same split as on arrival, so a click is handled by exactly one of the two paths.
        if (JpushVerifyUtil.isJpushMessage(mzPushMessage.getContent())) { //极光推送
            MeizuServiceUtils.onNotificationClicked(context,mzPushMessage);
        } else {
            super.onNotificationClicked(context, mzPushMessage);
        }

    }

    /**
     * 注册callback
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        super.onRegisterStatus(context, registerStatus);
        MeizuServiceUtils.onRegisterStatus(context,registerStatus);
    }

}
