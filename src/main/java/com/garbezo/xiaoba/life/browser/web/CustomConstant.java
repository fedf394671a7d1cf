/*
 * Declares fixed string names for two JavaScript bridge interfaces and two further identifiers.
 */
package com.garbezo.xiaoba.life.browser.web;

/**
 * Description:支持JS调用常量
 */
public class CustomConstant {
    public static final String BROWSER_JS_INTERFACE_NAME_ACTION = "AndroidToast";     //公共
    public static final String BROWSER_JS_INTERFACE_NAME_SYSTEM = "AndroidSystem";     //系统


    public static final String BROWSER_JS_ANDROID = "android";
    public static final String BROWSER_JS_NPLUSAPP = "nplusapp";
}
