/* Stand-in for the Alibaba OpenIM (YW) SDK (com.alibaba.mobileim), which no registry serves: only the members this app calls. */
package com.alibaba.mobileim.aop;

/** Places where the app can plug its own class into the IM UI. */
public enum PointCutEnum {
    YWSDK_GLOBAL_CONFIG_POINTCUT,
    CHATTING_FRAGMENT_UI_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
    NOTIFICATION_POINTCUT
}
