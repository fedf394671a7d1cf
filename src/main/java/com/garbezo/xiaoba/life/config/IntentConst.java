/*
 * String constants shared between senders and receivers. They include action names for UI
 * communication, such as refreshing lists, money, orders, cart counts and unread-message state,
 * and key names for Intent extras and Bundle arguments. Actions are matched by exact string, so
 * both sides must reference the same constant. Changing a value silently disconnects any party
 * still using the old text.
 */
package com.garbezo.xiaoba.life.config;

public class IntentConst {
    // UI 通信
    public static final String ACTION_REFRESH_LIST = ".action.REFRESH";

    public static final String ACTION_UPDATE_MONEY = "action.UPDATE_MONEY";

    public static final String ACTION_UPDATE_ORDER_NUMBER = "action.UPDATE_ORDER_NUMBER";

    public static final String ACTION_UPDATE_USER_AVATAR = "action.UPDATE_USER_AVATAR";

    public static final String ACTION_UPDATE_CART_NUMBER = "action.UPDATE_CART_NUMBER";

    public static final String CHAT_TITLE_IS_SHOW = "titleview_isshow";

    // 收起抽屉
    public static final String CLOSE_DRAWLAYOUT = "only_close";

    // 分享成功
    public static final String ACTION_SHARE_SUCCESS_NOTICE = "goods_share_success_notice";

    public static final String ACTION_UPDATE_SHARE_LSIT_DATA ="update_share_goods_list";

    public static final String ACTION_UPDATE_TASK_CENTER_POINTS ="update_task_center_points";

    /**
     * These values do not follow the "action." pattern used above; REFRESH_CAR_ORDER is
     * "refresh_car_order" and PAY_SUCCESS is "car_pay_success". Matching uses the value, not the
     * constant name.
     */
    public static final String REFRESH_CAR_ORDER ="refresh_car_order";

    public static final String PAY_SUCCESS ="car_pay_success";



    // 更新订单列表
    public static final String ACTION_UPDATE_ORDER_LIST = "action.UPDATE_ORDER_LIST";
    // 更新消息模块有未读的消息
    public static final String ACTION_UPDATE_MESSAGE_HAS_UNREAD = "action.UPDATE_MESSAGE_HAS_UNREAD";
    // 去除未读的消息
    public static final String ACTION_UPDATE_MESSAGE_NO_UNREAD = "action.UPDATE_MESSAGE_NO_UNREAD";

    public static final String ACTION_UPDATE_DATE_PICKER = "action.UPDATE_DATE_PICKER";




    /**
     * These extra keys are generic. A second put with the same key in one Intent or Bundle
     * replaces the first, so a single screen's extras cannot carry two different values under,
     * say, EXTRA_KEY_ID.
     */
    public static final String EXTRA_KEY_DATA = "data";
    public static final String EXTRA_KEY_ID = "id";
    public static final String EXTRA_KEY_TYPE = "type";
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_SHOW_TITLE = "show_title";
    public static final String EXTRA_KEY_URL = "url";
    public static final String EXTRA_KEY_BOOL = "bool";
    public static final String EXTRA_KEY_INDEX = "index";
    public static final String EXTRA_KEY_SHOW_CLOSE = "show_close";
    public static final String EXTRA_KEY_CAN_REFRESH = "can_refresh";

    // 订单支付相关
    public static final String EXTRA_KEY_PAY_PRICE = "pay_price";
    /**
     * These keys carry a payment outcome between screens: the result, its message and extra
     * message, and a success flag.
     */
    public static final String EXTRA_KEY_PAY_RESULT = "pay_result";
    public static final String EXTRA_KEY_PAY_MSG = "pay_msg";
    public static final String EXTRA_KEY_PAY_MSG_EXTRA = "pay_msg_extra";
    public static final String EXTRA_KEY_PAY_IS_SUCCESS = "pay_is_success";
    // 从何处支付
    public static final String EXTRA_KEY_PAY_FROM = "pay_from";

    // 用于指定分类页跳转指定分类
    public static final String BUNDLE_KEY_CATEGORY_ID = "category_id";
}
