/*
 * Holds app status codes (force-killed or normal) and a key with two action codes: back to home,
 * or restart.
 */
package com.garbezo.xiaoba.life.constant;

/**
 * App状态常量
 */
public class AppStatusConstant {

    // 已被"强杀"
    public static final int STATUS_FORCE_KILLED = -1;
    // 正常情况
    public static final int STATUS_NORMAL = 2;

    public static final String KEY_HOME_ACTION = "key_home_action";
    // 回到首页
    public static final int ACTION_BACK_TO_HOME = 0;
    // 重新启动主页面
    public static final int ACTION_RESTART_APP = 1;
}
