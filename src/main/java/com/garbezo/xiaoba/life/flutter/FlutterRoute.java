/*
 * String constants for in-app routes under the xblife scheme, used as page names between Flutter
 * and native code. XbFlutterSDK's jumpNative lists LIFE_CIRCLE_SHARE, LIFE_CIRCLE_HOME and
 * IM_CONVERSATION as cases, and all three fall through to its default routing.
 */
package com.garbezo.xiaoba.life.flutter;

/**
 * 存储flutter 路由
 */
public class FlutterRoute {
    /**
     * 跳转分销、美丽云上个人主页
     */
    public final static String LIFE_CIRCLE_HOME = "xblife://life_circle/home";
    /**
     * Shares the life_circle path segment with LIFE_CIRCLE_HOME and differs only in its last
     * segment.
     */
    public final static String LIFE_CIRCLE_SHARE = "xblife://life_circle/release";
    /**
     * 消息首页
     */
    public final static String IM_HOME = "xblife://message/im_home_page";

    /**
     * 服务中心(顶部)
     */
    public final static String IM_SERVER_CENTER = "xblife://service_center/service_center_main";

    /**
     * 服务中心(聊天页)
     */
    public final static String IM_SERVER_CENTER_TREE = "xblife://service_center/service_center_tree";

    /**
     * 消息聊天页
     */
    public final static String IM_CONVERSATION = "xblife://message/conversation";

    public final static String IM_SHARE_PRODUCTS_TO_FRIENDS = "xblife://im/pages/lf_share/conversation_select_page";

}
