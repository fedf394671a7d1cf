/*
 * Option flags for opening an applet, each false by default; DEFUALT is one shared instance
 * holding those defaults.
 */
package com.garbezo.xiaoba.life.applets.config;

public class AppletsConfig {

    // 默认条件
    public static final AppletsConfig DEFUALT = new AppletsConfig();

    // 是否每次刷新（如果不刷新则启用旧页面）
    public boolean isRefresh = false;

    // 是否无底到顶调用
    public boolean isNoTransition = false;

    // 是否隐藏右侧按钮
    public boolean isHideRightMore = false;

    // 是否禁用多任务(只允许单个任务调用)
    public boolean isNoMultiTask = false;
}
