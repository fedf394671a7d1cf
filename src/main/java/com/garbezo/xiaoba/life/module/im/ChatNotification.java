package com.garbezo.xiaoba.life.module.im;

/**
 * 阿里百川IM的消息通知栏定制（NOTIFICATION_POINTCUT），在 OpenIMUtils.init 中绑定。
 * <p>
 * The IM SDK in this build is a stand-in without chat screens or notifications, so there is no
 * default behaviour to override and this advice keeps the SDK's defaults.
 */
public class ChatNotification {
}
