package com.garbezo.xiaoba.life.component.config;

/**
 *    路由URI常量
 */
public class RouterUri {
    // =================常量类=====================
    public static final String APP_PREFIX = "xblife://";

    public static final String APP_LAUNCH = APP_PREFIX +"app/launch";
    public static final String APP_SPLASH = APP_PREFIX +"app/splash";
    public static final String APP_GUIDE = APP_PREFIX +"app/guide";
    /**
     * The main screen's path ends in "index". As a URI it reduces to host "app" and path "/index".
     * BROWSER, HOUSE_INDEX, HOTEL_INDEX, RECHARGE_MAIN, ELECTRICAL_WEBVIEW and
     * SHOPCART_MAIN_ENTRANCE also reduce to the bare path "/index". Only the host, or the whole
     * string, tells them apart.
     */
    public static final String APP_MAIN = APP_PREFIX+ "app/index";

    /**
     * BROWSER is a string prefix of BROWSER_AIR, BROWSER_SHARE, BROWSER_X5, BROWSER_TAOBAO_INDEX,
     * BROWSER_COMMON_X5, BROWSER_TAKING_TAXI, BROWSER_MEDICAL and BROWSER_GAME_INDEX. A
     * startsWith(BROWSER) test matches all of them, and only equals() separates them.
     */
    public static final String BROWSER = APP_PREFIX + "browser/index";
    public static final String BROWSER_AIR = APP_PREFIX + "browser/index/air";
    public static final String BROWSER_SHARE= APP_PREFIX + "browser/index/share";
    /**
     * The path sits directly under "browser/" rather than "browser/index", so startsWith(BROWSER)
     * is false for it. The same holds for BROWSER_DEBT, BROWSER_TAXI, BROWSER_HOTEL,
     * BROWSER_PAY_WEBVIEW, BROWSER_MERCHANT_FLY and BROWSER_MICRO_MERCHANT_INDEX, and for every
     * browser route from BROWSER_MAHJONG_GAME down to TRANSFER.
     */
    public static final String BROWSER_XXL = APP_PREFIX + "browser/xxl";
    /**
     * The value ends in "/index", yet "browser/debt/index" does not start with "browser/index". A
     * prefix test on BROWSER therefore rejects it, and so do the other browser routes whose second
     * segment is not "index".
     */
    public static final String BROWSER_DEBT = APP_PREFIX + "browser/debt/index";
    public static final String BROWSER_X5 = APP_PREFIX + "browser/index/x5";
    /**
     * Three taxi routes have unrelated paths. This one is "browser/taxi", BROWSER_TAKING_TAXI is
     * "browser/index/taking_taxi" (and so starts with BROWSER), and TAKE_TAXI is "taketaxi/home".
     * None is a prefix of another, so each must be matched by its own value.
     */
    public static final String BROWSER_TAXI = APP_PREFIX + "browser/taxi";
    /**
     * Both this route and HOTEL_INDEX end in "hotel/index", so endsWith("hotel/index") matches
     * both. Parsed as URIs they differ: this one has host "browser" and path "/hotel/index", while
     * HOTEL_INDEX has host "hotel" and path "/index".
     */
    public static final String BROWSER_HOTEL = APP_PREFIX + "browser/hotel/index";
    public static final String BROWSER_TAOBAO_INDEX = APP_PREFIX + "browser/index/taobao";
    /**
     * The segment "webView" has an upper-case V, as does the segment in BROWSER_BIYINGNIAO.
     * String.equals and startsWith are case-sensitive, so a route written with "webview" matches
     * neither constant.
     */
    public static final String BROWSER_PAY_WEBVIEW = APP_PREFIX + "browser/pay/webView";
    /**
     * "silverFly" is mixed case, and the value ends in "/index" under "browser/silverFly". Like
     * BROWSER_DEBT, it does not start with BROWSER, and comparisons must use the exact casing.
     */
    public static final String BROWSER_MERCHANT_FLY = APP_PREFIX + "browser/silverFly/index";
    /**
     * Equal to BROWSER_X5. A route that arrives as this text cannot show which of the two names a
     * caller used, so any branch on the value treats both as one route.
     */
    public static final String BROWSER_COMMON_X5 = APP_PREFIX + "browser/index/x5";
    public static final String BROWSER_MICRO_MERCHANT_INDEX = APP_PREFIX + "browser/micro/merchant/index";
    public static final String BROWSER_TAKING_TAXI = APP_PREFIX + "browser/index/taking_taxi";
    public static final String BROWSER_MEDICAL = APP_PREFIX + "browser/index/medical";
    public static final String BROWSER_GAME_INDEX = APP_PREFIX + "browser/index/game";
    // 游戏中心-麻将游戏
    public static final String BROWSER_MAHJONG_GAME = APP_PREFIX + "browser/mahjong/game";
    /**
     * Shares the tail "order/list" with BROWSER_INVEST_ORDER_LIST and with AIRPLANE_ORDER_LIST
     * ("airplane/order/list"), so an endsWith test on that tail matches all three. It does not
     * start with BROWSER_AIR ("browser/index/air"), even though both names begin with BROWSER_AIR.
     */
    public static final String BROWSER_AIR_ORDER_LIST = APP_PREFIX + "browser/air/order/list";
    public static final String BROWSER_INVEST_ORDER_LIST = APP_PREFIX + "browser/invest/order/list";
    /**
     * Spells the module as two segments, "shared/power", under "browser/". The SHARED_POWER_*
     * routes further down use the single segment "shared_power". contains("shared_power") matches
     * those routes but not this one.
     */
    public static final String BROWSER_SHARED_POWER_BUSINESSS_IDENTITY = APP_PREFIX + "browser/shared/power/index";
    public static final String BROWSER_BIYINGNIAO = APP_PREFIX + "browser/webView/biyingniao";//必应鸟
    public static final String TRANSFER = APP_PREFIX + "browser/transfer"; //第三方 跳转 小八APP

    //=====================用户模块=========================================
    public static final String USER_LOGIN = APP_PREFIX + "user/account_password/login";
    /**
     * USER_LOGIN is "user/account_password/login" and this route is "user/password/login". Both
     * end in "password/login", so an endsWith test on that tail cannot separate them, while
     * equals() can.
     */
    public static final String PASSWORD_LOGIN = APP_PREFIX + "user/password/login";
    public static final String MODIFY_PASSWORD = APP_PREFIX + "user/modify/password";
    /**
     * Both this route and MODIFY_PASSWORD sit under host "user" and end in "/password". They
     * differ only in the middle segment: "old_users_update" here and "modify" there.
     */
    public static final String FORCE_MODIFY_PASSWORD = APP_PREFIX + "user/old_users_update/password";
    /**
     * Listed with the user routes, but its path starts with "mine/setting/account/". That is the
     * same stem as SETTING_ACCOUNT_SECURITY, SETTING_MODIFY_NICKNAME, MINE_UNBIND_WX and the pay-
     * and login-password routes, so grouping by host puts it under "mine".
     */
    public static final String MINE_VERIFY_OLD_PHONE = APP_PREFIX +"mine/setting/account/mobile";
    public static final String USER_REGISTER_PAGEG = APP_PREFIX +"user/register";
    public static final String USER_FIND_PASSWORD = APP_PREFIX +"user/find/password";
    /**
     * The first segment is "share", not "user", even though the value ends in "login" like the
     * user routes. As a URI its host is "share" and its path is "/wx_binding/login".
     */
    public static final String WX_BINDING_PHONE = APP_PREFIX +"share/wx_binding/login";
    //=====================我的模块=========================================
    public static final String MINE_ITEMS = APP_PREFIX + "mine/all/items";
    /**
     * Shares the stem "mine/setting/privacy/" with MINE_PRIVACY and with the identity, WeChat,
     * Alipay and bank-card routes. It is a sibling of MINE_PRIVACY ("…/privacy/index"), not a
     * child of it, so startsWith(MINE_PRIVACY) is false here.
     */
    public static final String MINE_SETTING_PRIVACY_POLICY = APP_PREFIX + "mine/setting/privacy/policy";
    //反馈提交
    public static final String SETTING_FEEDBACK = APP_PREFIX + "mine/feedback/apply";
    //我的反馈-列表
    public static final String SETTING_FEEDBACK_RECORD = APP_PREFIX + "mine/feedback/list";
    public static final String SETTING_MAIN = APP_PREFIX + "mine/setting/index";
    public static final String SETTING_MODIFY_NICKNAME = APP_PREFIX + "mine/setting/account/nickname";
    public static final String SETTING_ADDRESS_LIST = APP_PREFIX + "mine/address/list";
    public static final String SETTING_ADDRESS_UPDATE = APP_PREFIX + "mine/address/update";

    /**
     * "mine" appears both as the host and as the first path segment. Parsed as a URI, the host is
     * "mine" and the path is "/mine/share".
     */
    public static final String MINE_SHARE = APP_PREFIX + "mine/mine/share";
    public static final String MINE_EDIT_LOGISTICS_INFO = APP_PREFIX + "mine/edit/logistics_info";
    public static final String MINE_SELECT_SERVICE_TYPE = APP_PREFIX + "mine/select/service_type";
    public static final String MINE_COLLECT = APP_PREFIX + "mine/collect";
    /**
     * "mine/logistics_info" is not a prefix of MINE_LOGISTICS_YUNCAN_INFO, because after
     * "logistics_" one continues with "info" and the other with "yuncan". MINE_EDIT_LOGISTICS_INFO
     * ends in the same "logistics_info", so endsWith("logistics_info") matches both it and this
     * route.
     */
    public static final String MINE_LOGISTICS_INFO = APP_PREFIX + "mine/logistics_info";
    public static final String MINE_LOGISTICS_YUNCAN_INFO = APP_PREFIX + "mine/logistics_yuncan_info";
    public static final String MINE_MULTI_LOGISTICS_INFO = APP_PREFIX + "mine/multi/logistics";
    /**
     * This value is a prefix of MINE_ORDER_QUICK_DETAIL, which appends "/detail", so
     * startsWith(MINE_QUICK_ORDER_DETAIL) is true for both. A router testing prefixes must try the
     * longer route first or use equals().
     */
    public static final String MINE_QUICK_ORDER_DETAIL = APP_PREFIX + "mine/order_detail/quick";
    public static final String MINE_ORDER_QUICK_DETAIL = APP_PREFIX + "mine/order_detail/quick/detail";
    public static final String MINE_LOGISTICS_COMPANY = APP_PREFIX + "mine/logistics/company";
    public static final String MINE_APPLY_REFUND = APP_PREFIX + "mine/apply/refund_money";
    /**
     * The four mall order routes share "mine/mall/". The list route's last segment is "orderlist"
     * with no separator, while the detail route uses "order_detail". MINE_ORDER
     * ("mine/order/index") lies outside this stem.
     */
    public static final String MINE_AFTERSALE_ORDER_DETAIL = APP_PREFIX + "mine/mall/aftersale_detail";
    public static final String MINE_AFTERSALE_ORDER_LIST = APP_PREFIX + "mine/mall/aftersale_list";
    public static final String MINE_MALL_ORDER_DETAIL = APP_PREFIX + "mine/mall/order_detail";
    public static final String MINE_MALL_ORDER_LIST = APP_PREFIX + "mine/mall/orderlist";
    public static final String MINE_ADD_TO_EVALUATE = APP_PREFIX + "mine/addto/more_evaluate";
    public static final String MINE_DO_EVALUATE = APP_PREFIX + "mine/comment/submit";
    public static final String MINE_ORDER = APP_PREFIX + "mine/order/index";
    public static final String MINE_PAYMENT_CODE = APP_PREFIX + "mine/payment/code";
    public static final String MINE_MODIFY_PAY_PASSWORD_VERIFICATION = APP_PREFIX + "mine/setting/account/password_verification";
    /**
     * This value is a string prefix of MINE_MODIFY_PAY_PASSWORD_CONFIRM, which appends "_confirm"
     * with no slash. startsWith(MINE_MODIFY_PAY_PASSWORD) therefore also matches the confirm step,
     * and only equals() tells the two steps apart.
     */
    public static final String MINE_MODIFY_PAY_PASSWORD = APP_PREFIX + "mine/setting/account/change_trade_password";
    public static final String MINE_MODIFY_PAY_PASSWORD_CONFIRM = APP_PREFIX + "mine/setting/account/change_trade_password_confirm";
    public static final String MINE_MODIFY_COMMIT_NEW_PHONE = APP_PREFIX + "mine/setting/commit/new_phone";
    /**
     * The three identity-authentication routes share "mine/setting/privacy/id_auth/" and differ
     * only in the last segment: apply, faceIdentify or info. "faceIdentify" is mixed case, and
     * MINE_YLJ_PLAN_FACEIDENTIFY uses the same casing under a different stem.
     */
    public static final String MINE_IDENTIFY_AUTHENTICATION = APP_PREFIX + "mine/setting/privacy/id_auth/apply";
    public static final String MINE_IDENTIFY_FACEIDENTIFY = APP_PREFIX + "mine/setting/privacy/id_auth/faceIdentify";
    public static final String MINE_IDENTIFY_AUTH_INFO = APP_PREFIX + "mine/setting/privacy/id_auth/info";
    public static final String MINE_WEIXIN_BINDING = APP_PREFIX + "mine/setting/privacy/weixin/apply";
    public static final String MINE_ALIPAY_BINDING = APP_PREFIX + "mine/setting/privacy/alipay/apply";
    public static final String MINE_ALIPAY_BINDING_INFO = APP_PREFIX + "mine/setting/privacy/alipay/info";
    public static final String MINE_BANKCARD_BINDING = APP_PREFIX + "mine/setting/privacy/bankcard/apply";
    /**
     * Its path ends in "bankcard/list" and shares the stem "mine/setting/privacy/bankcard/" with
     * MINE_BANKCARD_BINDING and MINE_BANK_BINDING_DETAILS. MINE_BANK_LIST further down is the
     * separate path "mine/bank/list".
     */
    public static final String MINE_BANK_BINDING_INFO = APP_PREFIX + "mine/setting/privacy/bankcard/list";
    public static final String MINE_BANK_BINDING_DETAILS = APP_PREFIX + "mine/setting/privacy/bankcard/details";
    public static final String MINE_CORPORATE_ACCOUNT = APP_PREFIX + "mine/setting/corporate/account";
    public static final String MINE_PRIVACY = APP_PREFIX + "mine/setting/privacy/index";
    public static final String MINE_APP_VERSION_HISTORY = APP_PREFIX + "mine/setting/app_version_history";
    public static final String MINE_ACCOUNT_ADDRESS_LOCATION = APP_PREFIX + "mine/account/address/location";
    public static final String MINE_MODIFY_IDENTITY = APP_PREFIX + "mine/setting/account/change_login_password";
    public static final String MINE_ABOUT_US = APP_PREFIX + "mine/aboutus";
    public static final String MINE_COMPLAINT_SUBMISSION = APP_PREFIX + "mine/complaintsubmission";
    public static final String MINE_FANS_INFO = APP_PREFIX + "mine/fans/info";
    public static final String MINE_ABOUT_PLATFORM = APP_PREFIX + "mine/aboutplatform";
    public static final String MINE_CONSULTATIVE_HISTORY = APP_PREFIX + "mine/consultative/history";
    /**
     * Like SETTING_MAIN, this value ends in "index" and is not a prefix of its siblings. The other
     * "mine/setting/account/" routes continue after "account/" with their own segments, such as
     * "nickname", "mobile", "change_login_password" and "modifywechat".
     */
    public static final String SETTING_ACCOUNT_SECURITY = APP_PREFIX + "mine/setting/account/index";
    public static final String MINE_YLJ_PLAN_ASSO_ACCOUNT = APP_PREFIX + "mine/ylj/plan/asso/account";
    public static final String MINE_YLJ_PLAN_SIGN_SURE = APP_PREFIX + "mine/ylj/plan/sign/sure";
    public static final String MINE_YLJ_PLAN_STEP = APP_PREFIX + "mine/ylj/plan/step";
    public static final String MINE_YLJ_PLAN_PROGRESS = APP_PREFIX + "mine/ylj/plan/progress";
    public static final String MINE_YLJ_PLAN_FACEIDENTIFY = APP_PREFIX + "mine/ylj/plan/faceIdentify";
    /**
     * Same value as MINE_MODIFY_IDENTITY. It differs from MINE_MODIFY_PAY_PASSWORD only by "login"
     * versus "trade" inside the last segment, so code comparing these password routes must compare
     * whole strings.
     */
    public static final String MODIFY_MODIFY_LOGIN_PASSWORD = APP_PREFIX + "mine/setting/account/change_login_password";
    public static final String MINE_UNBIND_WX = APP_PREFIX + "mine/setting/account/modifywechat";
    public static final String MINE_ZHUXIAOZHANGHU = APP_PREFIX + "mine/logoff_user";
    public static final String MINE_BUSINESS_CALL_CENTER = APP_PREFIX + "mine/business/call/center";
    /**
     * Appends "_detail" to MINE_BUSINESS_CALL_CENTER with no slash, so
     * startsWith(MINE_BUSINESS_CALL_CENTER) is true for both. MINE_CALL_CENTER
     * ("mine/call/center") shares the tail "call/center" but is not a prefix of either route.
     */
    public static final String MINE_BUSINESS_CALL_CENTER_DETAIL = APP_PREFIX + "mine/business/call/center_detail";
    public static final String MINE_CALL_CENTER = APP_PREFIX + "mine/call/center";
    public static final String MINE_XB_LABORATORY = APP_PREFIX + "mine/xb/laboratory";
    public static final String MINE_RECHARGE_RECORD = APP_PREFIX + "mine/recharge/record";
    public static final String MINE_QUN_ZHU = APP_PREFIX + "mine/xiaoba/groupowner";
    /**
     * Completes the "mine/feedback/" group with SETTING_FEEDBACK ("apply") and
     * SETTING_FEEDBACK_RECORD ("list"), although its name starts with MINE_ rather than SETTING_.
     * Grouping by name splits the three routes, while grouping by path keeps them together.
     */
    public static final String MINE_FEEDBACK_DETAIL = APP_PREFIX + "mine/feedback/detail";

    //我的团队
    public static final String MINE_MY_TEAM_PAGE = APP_PREFIX + "mine/myteam";
    /**
     * Appends "/detail" to MINE_MY_TEAM_PAGE ("mine/myteam"), so startsWith(MINE_MY_TEAM_PAGE)
     * also matches this route. MINE_MY_TEAM_MEMBER_DETAIL ("mine/member_detail") is outside that
     * stem.
     */
    public static final String MINE_MY_TEAM_DETAIL_PAGE = APP_PREFIX + "mine/myteam/detail";
    public static final String MINE_MY_TEAM_MEMBER_DETAIL = APP_PREFIX + "mine/member_detail";
    public static final String MINE_BANK_LIST = APP_PREFIX + "mine/bank/list";
    public static final String MINE_BANK_UPDATE = APP_PREFIX + "mine/bank/update";

    public static final String MINE_RETURN_REFUND = APP_PREFIX + "mine/return_refund";

    //=====================资产模块=========================================
    public static final String ASSETS_MY_BALANCE_PAGE = APP_PREFIX + "assets/balance/index";
    /**
     * This route and ASSETS_PT_MICRO_COIN_PAGE both end in "/microcoin" and differ in the middle
     * segment ("mine" versus "pintuan"). The microcoin detail, withdraw and transfer routes put
     * "microcoin" right after "assets/", so they share no stem with these two pages.
     */
    public static final String ASSETS_MY_MICRO_COIN_PAGE = APP_PREFIX + "assets/mine/microcoin"; // 我的小八币
    public static final String ASSETS_PT_MICRO_COIN_PAGE = APP_PREFIX + "assets/pintuan/microcoin"; //团购基金

    public static final String ASSETS_WALLET_SETTING = APP_PREFIX + "assets/wallet/setting";
    public static final String ASSETS_WALLET_LOGOUT = APP_PREFIX + "assets/wallet/logout";

    public static final String ASSETS_MODIFY_WALLET_PASSWORD = APP_PREFIX + "assets/modify/wallet/password";

    public static final String ASSETS_MICRO_COIN_DETAIL = APP_PREFIX + "assets/microcoin/detail";
    public static final String ASSETS_MICRO_COIN_TRANSFER_DETAIL = APP_PREFIX + "assets/microcoin/transfer/detail";
    /**
     * Starts with MICRO_COIN_DO_CASH ("assets/microcoin/withdraw"), as does
     * MICRO_COIN_DO_CASH_RESULT. PT_MICRO_COIN_DO_CASH does not, because "ptwithdraw" is a single
     * segment.
     */
    public static final String ASSETS_MICRO_COIN_WITHDRAW_DETAIL = APP_PREFIX + "assets/microcoin/withdraw/detail";
    public static final String ASSETS_BALANCE_TRANSFER_DETAIL = APP_PREFIX + "assets/balance/transfer/detail";
    /**
     * This value is itself a prefix of ASSETS_BALANCE_TRANSFER_RECORD_DETAIL, which appends
     * "/detail". It therefore forms a second nested prefix inside the BALANCE_TRANSFER group.
     */
    public static final String ASSETS_BALANCE_TRANSFER_RECORD = APP_PREFIX + "assets/balance/transfer/record";
    public static final String ASSETS_BALANCE_TRANSFER_RECORD_DETAIL = APP_PREFIX + "assets/balance/transfer/record/detail";
    public static final String ASSETS_WALLET_MANAGE = APP_PREFIX + "assets/balance/wallet/manage";
    /**
     * This value is a prefix of ASSETS_WALLET_TO_BANK_RESULT, which appends "/result". The route
     * ASSETS_TRANSFER_AMOUNT ("assets/transfer/amount") is unrelated to either.
     */
    public static final String ASSETS_WALLET_TO_BANK = APP_PREFIX + "assets/wallet/to/bank";
    public static final String ASSETS_WALLET_TO_BANK_RESULT = APP_PREFIX + "assets/wallet/to/bank/result";
    public static final String ASSETS_TRANSFER_AMOUNT = APP_PREFIX + "assets/transfer/amount";
    public static final String ASSETS_ADD_NEW_BANK = APP_PREFIX + "assets/balance/add/bank";
    /**
     * Contains the path of BALANCE_WITHDRAW_RESULT_PAGE, "balance/withdraw/result", after an extra
     * "new/" segment. endsWith("balance/withdraw/result") matches both routes, while neither is a
     * prefix of the other.
     */
    public static final String ASSETS_NEW_BALANCE_WITHDRAW_RESULT = APP_PREFIX + "assets/new/balance/withdraw/result";
    /**
     * This value is a prefix of ASSETS_NEW_BALANCE_TRANSFER_DETAIL. It does not start with
     * BALANCE_TRANSFER, because "new/" comes before "balance/transfer".
     */
    public static final String ASSETS_NEW_BALANCE_TRANSFER = APP_PREFIX + "assets/new/balance/transfer";
    public static final String ASSETS_BIND_BANK_CARD = APP_PREFIX + "assets/balance/new/bind/bank_card";
    public static final String ASSETS_NEW_WITHDRAWAL = APP_PREFIX + "assets/balance/new/withdrawal";
    public static final String ASSETS_WALLET_TRANSFER_INFO = APP_PREFIX + "assets/wallet/transfer/info";
    public static final String ASSETS_NEW_BALANCE_TRANSFER_DETAIL = APP_PREFIX + "assets/new/balance/transfer/detail";
    public static final String ASSETS_MY_BALANCE = APP_PREFIX + "assets/new/my/balance";
    public static final String ASSETS_YSE_MANAGE = APP_PREFIX + "assets/balance/yse/manage";
    public static final String ASSETS_MY_INTEGRAL_DETAIL = APP_PREFIX + "assets/my/integral/detail";

    //我的积分（现金积分）
    public static final String ASSETS_INTEGRAL_DETAIL = APP_PREFIX + "assets/integral/detail";
    /**
     * Appends "/today" to ASSETS_INTEGRAL_DETAIL, so startsWith(ASSETS_INTEGRAL_DETAIL) is true
     * for both. ASSETS_MY_INTEGRAL_DETAIL ("assets/my/integral/detail") and
     * ASSETS_INTEGRAL_EXPENDITURE_DETAIL do not start with it.
     */
    public static final String ASSETS_TODAY_INTEGRAL_DETAIL = APP_PREFIX + "assets/integral/detail/today";
    //积分支出明细
    public static final String ASSETS_INTEGRAL_EXPENDITURE_DETAIL = APP_PREFIX + "assets/integral/expenditure/detail";
    //钱包详情
    public static final String ASSETS_WALLET_DETAILS = APP_PREFIX + "assets/wallet/details";

    // 红包提现
    public static final String ASSETS_REDBAG_WITHDRAWAL = APP_PREFIX + "assets/balance/redbag/withdrawal";

    // 我赚的中+线上业务提现
    public static final String ASSETS_MY_POWER_VALUE_PAGE = APP_PREFIX + "assets/mine/powervalue"; // 我的力值
    /**
     * Lies under host "assets", not under "business/" like BUSINESS_SUB_PAGE and
     * BUSINESS_SEARCH_RESULT_PAGE. BUSINESS_RED_WITHDRAWAL inserts "red/" before the last segment,
     * so it is not an extension of this route.
     */
    public static final String BUSINESS_WITHDRAWAL = APP_PREFIX + "assets/business/withdrawal"; // 业务提现
    public static final String BUSINESS_RED_WITHDRAWAL = APP_PREFIX + "assets/business/red/withdrawal"; // 幸运红包提现
    /**
     * These three routes put "xb" or "personal" right after "assets/". Despite the MICRO_COIN_
     * prefix in their names, none starts with MICRO_COIN_DO_CASH or MICRO_COIN_TRANSFER.
     */
    public static final String MICRO_COIN_DO_CASH_XB_TRANSFER = APP_PREFIX +"assets/xb/transfer";
    public static final String MICRO_COIN_DO_CASH_PERSONAL_WITHDRAW = APP_PREFIX +"assets/personal/withdraw";
    public static final String MICRO_COIN_DO_CASH_XB_WITHDRAW = APP_PREFIX +"assets/xb/withdraw";

    //==========================小八币页面 简单提现================================================
    public static final String BALANCE_DO_CASH = APP_PREFIX + "assets/balance/withdraw";//简单提现
    /**
     * Appends "/result" to BALANCE_DO_CASH ("assets/balance/withdraw"), so
     * startsWith(BALANCE_DO_CASH) matches both the withdrawal form and its result page.
     */
    public static final String BALANCE_WITHDRAW_RESULT_PAGE = APP_PREFIX + "assets/balance/withdraw/result";//提现结果
    public static final String BALANCE_TRANSFER = APP_PREFIX +"assets/balance/transfer";//小八币转账
    /**
     * Appends "2" to BALANCE_TRANSFER with no slash, so startsWith(BALANCE_TRANSFER) is true for
     * it. As a URI, however, its last path segment is "transfer2", a different segment from
     * "transfer".
     */
    public static final String BALANCE_TRANSFER2 = APP_PREFIX +"assets/balance/transfer2";//小八币 转账第二步
    public static final String BALANCE_TRANSFER_SUCCESS_PAGE = APP_PREFIX +"assets/balance/transfer/success";//小八币转账成功
    /**
     * Despite the RECHARGE_ name, this route lies under "assets/balance/", not under
     * "recharge_center/" like RECHARGE_MAIN and the phone and oil routes. It is also distinct from
     * MINE_RECHARGE_RECORD ("mine/recharge/record").
     */
    public static final String RECHARGE_DETAIL_PAGE = APP_PREFIX + "assets/balance/list";// 小八币，充值记录
    //==========================小八币页面 简单提现================================================


    //===========================商家提现=========================================================
    public static final String MICRO_COIN_DO_CASH = APP_PREFIX + "assets/microcoin/withdraw";
    public static final String PT_MICRO_COIN_DO_CASH = APP_PREFIX + "assets/microcoin/ptwithdraw";
    /**
     * Has the same layout as BALANCE_WITHDRAW_RESULT_PAGE, with "microcoin" in place of "balance":
     * "assets/microcoin/withdraw/result" against "assets/balance/withdraw/result".
     */
    public static final String MICRO_COIN_DO_CASH_RESULT = APP_PREFIX + "assets/microcoin/withdraw/result";
    public static final String MICRO_COIN_TRANSFER = APP_PREFIX +"assets/microcoin/transfer";//小八币转账
    /**
     * Appends "2" to MICRO_COIN_TRANSFER with no slash, matching the BALANCE_TRANSFER2 pattern. A
     * prefix test on MICRO_COIN_TRANSFER accepts it.
     */
    public static final String MICRO_COIN_TRANSFER2 = APP_PREFIX +"assets/microcoin/transfer2";//小八币 转账第二步

    //===========================商家提现=========================================================

    //==========================org.life.assets integral buy module dialog 简单提现===================================================
    public static final String MICRO_COIN_TRANSFER_INVEST = APP_PREFIX +"assets/microcoin/transfer/invest";//小八币转账-理财购买
    public static final String MICRO_COIN_TRANSFER_INVEST_RESULT = APP_PREFIX +"assets/microcoin/transfer/invest/result";//小八币转账结果-理财购买
    //==========================org.life.assets integral buy module dialog========================================


    //===============================购物相关="====================================================
    public static final String ONLINE_SHOPPING_MAN = APP_PREFIX + "ol/shopping/index";//线上购物人 首页
    /**
     * "ol/taobao" is a prefix of ONLINE_SHOPPING_TAOBAO_EXPLAIN and ONLINE_SHOPPING_TAOBAO_ORDER.
     * The route ONLINE_SHOPPING_MAN ("ol/shopping/index") shares only the host "ol".
     */
    public static final String ONLINE_SHOPPING_TAOBAO = APP_PREFIX + "ol/taobao"; //淘宝主页
    public static final String ONLINE_SHOPPING_TAOBAO_EXPLAIN = APP_PREFIX + "ol/taobao/explain";//淘宝说明
    public static final String ONLINE_SHOPPING_TAOBAO_ORDER = APP_PREFIX + "ol/taobao/order/list";//淘宝订单
    /**
     * "ol/jingdong" is a prefix of the explain, order-list and search-list routes below it, so
     * startsWith(ONLINE_SHOPPING_JINGDONG) matches four constants.
     */
    public static final String ONLINE_SHOPPING_JINGDONG = APP_PREFIX + "ol/jingdong"; //京东主页
    public static final String ONLINE_SHOPPING_JINGDONG_EXPLAIN = APP_PREFIX + "ol/jingdong/explain";//京东说明
    public static final String ONLINE_SHOPPING_JINGDONG_ORDER = APP_PREFIX + "ol/jingdong/order/list";//京东订单
    public static final String ONLINE_SHOPPING_JINGDONG_SEARCH_LIST = APP_PREFIX + "ol/jingdong/search/list";//京东 相关搜索
    //===============================购物相关="====================================================

    public static final String HOUSE_VIDEO = APP_PREFIX + "house/video";
    public static final String HOUSE_INDEX = APP_PREFIX + "house/index";//home module
    public static final String HOUSE_DETAILS_MAP = APP_PREFIX + "house/details/map";
    public static final String HOUSE_ADDRESS = APP_PREFIX + "house/map/address";
    //===================================摇钱之友 模块===========================================================
    public static final String EARNING_BANK_CARD_LIST = APP_PREFIX + "earning/bank/list";
    public static final String EARNING_SHARE_GOODS_PAGE = APP_PREFIX + "earning/share/goods";
    public static final String EARNING_SECOND_FLOOR_ACTIVITY = APP_PREFIX + "earning/second/floor";

    /**
     * This value is a prefix of MICRO_CASH_RECORD_PAGE. MICRO_CASH_RECORD_TIME_SELECT drops
     * "micro/" ("earning/cash/timepicker"), so it does not start with either route.
     */
    public static final String MICRO_CASH_PAGE = APP_PREFIX + "earning/micro/cash";
    public static final String MICRO_CASH_RECORD_PAGE = APP_PREFIX + "earning/micro/cash/record";
    public static final String MICRO_CASH_RECORD_TIME_SELECT = APP_PREFIX + "earning/cash/timepicker";

    public static final String NEW_INCREASE_PAGE = APP_PREFIX +"earning/increase/points";
    //===================================摇钱之友 模块===========================================================

    //===================================汽车 模块===========================================================
    public static final String CAR_HOME_PAGE = APP_PREFIX + "car/main";
    public static final String CAR_HOT_SALE_LIST = APP_PREFIX + "car/hot_sale_car";//热门车系
    public static final String CAR_ABOUT_US_PAGE = APP_PREFIX + "car/about_us";//关于我们
    public static final String CAR_MORE_TYPE= APP_PREFIX + "car/more_car_type";//更多车型
    /**
     * "car/search_result" and CAR_CONDITION_SEARCH_RESULT ("car/condition_search_result") both end
     * in "search_result". CAR_SEARCH_PAGE is "car/car_search", so none of the three is a prefix of
     * another.
     */
    public static final String CAR_SEARCH_RESULT = APP_PREFIX + "car/search_result";//全行业 车型搜索
    public static final String CAR_CONDITIONAL_SELECTION = APP_PREFIX + "car/condition_select";//条件选车
    public static final String CAR_CONDITION_SEARCH_RESULT = APP_PREFIX + "car/condition_search_result";//条件选车-车型搜索结果
    public static final String CAR_PK_SELECT_BRAND = APP_PREFIX + "car/pk_select_page";//车型PK-车型选择

    public static final String CAR_COMPARE = APP_PREFIX + "car/compare";//车型对比
    public static final String CAR_BUY_EXPLAIN = APP_PREFIX + "car/buy_car_explain";//买车说明
    public static final String CAR_APPLY_HALF_BUY= APP_PREFIX + "car/apply_buy_car";//申请 半价买车
    public static final String CAR_PAY_FRONT_MONEY= APP_PREFIX + "car/buy_car_pay";//支付 车商定金
    /**
     * Its last segment "pay_success" equals that of PAY_SUCCESS_PAGE ("pay/pay_success"). The
     * hosts differ ("car" versus "pay"), so only a full comparison keeps them apart.
     */
    public static final String CAR_PAY_FRONT_SUCCESS= APP_PREFIX + "car/pay_success";//支付 支付车商定金 成功
    public static final String CAR_BUY_APPLY_DETAIL= APP_PREFIX + "car/apply_buy_detail";//购车申请详情

    public static final String CAR_BUY_DETAIL= APP_PREFIX + "car/buy_car_detail";//购车详情
    public static final String CAR_WAIT_PAY_DETAIL= APP_PREFIX + "car/wait_pay_detail";//待支付详情
    public static final String CAR_REPAYMENT_DETAIL= APP_PREFIX + "car/repayment_detail";//还车详情
    public static final String CAR_CLOSE_ORDER_DETAIL= APP_PREFIX + "car/close_order";//订单关闭

    /**
     * "car/car_detail" and CAR_BUY_DETAIL ("car/buy_car_detail") both end in "car_detail", so
     * endsWith("car_detail") matches both. equals() tells them apart.
     */
    public static final String CAR_DETAIL_PAGE = APP_PREFIX + "car/car_detail";//车型详情
    public static final String CAR_SEARCH_PAGE = APP_PREFIX + "car/car_search";//车型搜索页面
    //===================================汽车 模块===========================================================
    // 美食 相关
    public static final String TAKE_OUT_HOME_PAGE = APP_PREFIX + "takeout/take_out/home";

    public static final String TAKE_OUT_BUY_VEGETABLES_HOME_PAGE = APP_PREFIX + "takeout/buy_vegetables/home";
    /**
     * Shares "takeout/buy_vegetables/" with the buy-vegetables home route but is not an extension
     * of it. TAKE_OUT_ORDER_LIST is "takeout/take_out/order/list", so the two order lists differ
     * only in the second segment.
     */
    public static final String BUY_VEGETABLES_ORDER_LIST= APP_PREFIX + "takeout/buy_vegetables/order/list";
    // 美食 相关

    //线下商家
    public static final String OFFLINE_CITY_SELECT = APP_PREFIX + "offline/city_pick";
    public static final String OFFLINE_CATEGORY = APP_PREFIX + "offline/secondary_classification";
    public static final String OFFLINE_SEARCH = APP_PREFIX + "offline/search";
    public static final String OFFLINE_STORE_DETAIL = APP_PREFIX + "offline/shop_detail";
    public static final String OFFLINE_PAY_QRCODE = APP_PREFIX + "offline/shop_qr_code";
    public static final String OFFLINE_BUSINESS_LICENCE = APP_PREFIX + "offline/business_license";
    public static final String OFFLINE_STORE_PHOTO_LIST = APP_PREFIX + "offline/store_photo_list";
    public static final String OFFLINE_STORE_PREVIEW_PHOTO = APP_PREFIX + "offline/store_preview_photo";
    public static final String OFFLINE_DAILY_DISCOUNT = APP_PREFIX + "offline/dalily_discount";
    public static final String OFFLINE_ORDER_SCAN_DETAIL = APP_PREFIX + "offline/order_scan_detail";
    public static final String OFFLINE_ORDER_DECLARATION_DETAIL = APP_PREFIX + "offline/order_declaration_detail";
    public static final String OFFLINE_ORDER_LIST = APP_PREFIX + "offline/shop_order_list";
    public static final String OFFLINE_MACHINE_SCAN_DETAIL = APP_PREFIX + "offline/machine_scan_detail";
    /**
     * Its host is "underline", while UNDERLINE_PAY_IMMEDIATELY and the other routes in this block
     * use "offline". Grouping by host puts this route alone.
     */
    public static final String UNDERLINE_ALL_EVALUATE = APP_PREFIX + "underline/all/evaluate";
    public static final String UNDERLINE_PAY_IMMEDIATELY = APP_PREFIX + "offline/pay/immediately";
    //线上商家
    public static final String HOME_APPLY_MERCHANT = APP_PREFIX + "home/apply_merchant";
    /**
     * "home/search" is a string prefix of HOME_SEARCH_RESULT_PAGE, of HOME_INTEGRA_SEARCH_PAGE
     * ("home/search/integra") and of HOME_SEARCH_CATEGORY_RESULT_PAGE
     * ("home/search_category_result"). The last one matches only because startsWith requires no
     * slash. HOME_PART_SEARCH_PAGE and HOME_SHOP_SEARCH do not start with it.
     */
    public static final String HOME_SEARCH_PAGE = APP_PREFIX + "home/search";
    public static final String HOME_DAILY_BETTER_GOODS = APP_PREFIX + "home/daily_goods";
    public static final String HOME_SINGLE_SPIKE_GOODS = APP_PREFIX + "home/goods_seconds_kill";
    public static final String HOME_PART_SEARCH_PAGE = APP_PREFIX + "home/part/search";
    /**
     * This value is a prefix of HOME_SHOP_SEARCH_RESULT, which appends "/result", so a prefix
     * lookup must check the result route first.
     */
    public static final String HOME_SHOP_SEARCH = APP_PREFIX + "home/shop_search";
    public static final String HOME_MORE_CATEGORY = APP_PREFIX + "home/more_category_activity";
    public static final String HOME_BRAND_CHOICE_WAIT = APP_PREFIX + "home/brand_choice/wait";


    /**
     * This value is a prefix of HOME_BRAND_CHOICE_WAIT and HOME_BRAND_CHOICE_NOW, which append
     * "/wait" and "/now". Field order has no bearing on matching, so a prefix lookup must check
     * those longer routes before this one.
     */
    public static final String HOME_BRAND_CHOICE = APP_PREFIX + "home/brand_choice";
    public static final String HOME_ACTIVITIES_DETAIL = APP_PREFIX + "home/activities_detail";
    public static final String HOME_SEARCH_CATEGORY_RESULT_PAGE = APP_PREFIX + "home/search_category_result";
    public static final String HOME_BRAND_CHOICE_NOW = APP_PREFIX + "home/brand_choice/now";
    public static final String HOME_SHOP_SEARCH_RESULT = APP_PREFIX + "home/shop_search/result";
    public static final String HOME_MORE_NAVIGATION = APP_PREFIX + "home/navigation/more";
    public static final String HOME_FULL_REDUCE = APP_PREFIX + "home/full_reduce";
    public static final String HOME_FULL_MAIL = APP_PREFIX + "home/full_mail";
    /**
     * This value is a prefix of HOME_ORDINAEY_SHOP_LICENSE ("…/certificate"), and, with no slash,
     * of HOME_SHOP_INFO ("home/normal_shop_detail_info"). startsWith(HOME_ORDINAEY_SHOP_MAIN)
     * therefore matches three routes.
     */
    public static final String HOME_ORDINAEY_SHOP_MAIN = APP_PREFIX + "home/normal_shop_detail";
    public static final String HOME_SEARCH_RESULT_PAGE = APP_PREFIX + "home/search/result";
    public static final String HOME_ORDINAEY_SHOP_LICENSE = APP_PREFIX + "home/normal_shop_detail/certificate";
    public static final String HOME_SHOP_NOTICE_DETAIL = APP_PREFIX + "home/notice_detail";
    public static final String HOME_SHOP_INFO = APP_PREFIX + "home/normal_shop_detail_info";
    public static final String HOME_SHOP_CATEGORY_LIST = APP_PREFIX + "home/normal_shop_category_list";

    public static final String HOME_INTEGRAL_MALL = APP_PREFIX + "home/integral/integral_shop";

    /**
     * Although named GOODS_, this route has the host "home", while GOODS_ALL_EVALUATE below starts
     * with "goods/". The two goods routes have different hosts.
     */
    public static final String GOODS_DETAIL_PAGE = APP_PREFIX + "home/goods_detail";
    public static final String GOODS_ALL_EVALUATE = APP_PREFIX + "goods/goods/all/evalute";

    //home module 积分相关链接
    public static final String HOME_INTEGRA_SEARCH_PAGE = APP_PREFIX + "home/search/integra";
    /**
     * Uses "integra" as its own segment under "home/", whereas HOME_INTEGRA_SEARCH_PAGE puts
     * "integra" last after "search/". The two routes share only "home/".
     */
    public static final String HOME_INTEGRA_RULE = APP_PREFIX + "home/integra/rule";

    //home module 云端三年 跟踪模块相关链接
    public static final String HOME_DAILY_THREE_YEAR_BETTER_GOODS = APP_PREFIX + "threeyear/daily_goods";
    public static final String HOME_DAILY_THREE_YEAR_SELECTED = APP_PREFIX + "threeyear/selected";
    /**
     * Several THREEYEAR_ routes below are string prefixes of others, so startsWith cannot separate
     * these pairs. THREEYEAR_AGENT_HOME ("threeyear/agent/home") prefixes
     * THREEYEAR_AGENT_HOMEPAGE. THREEYEAR_WITHDRAWAL prefixes its list and details routes.
     * THREEYEAR_REFUND_BILLS prefixes both bill-details routes. THREEYEAR_STTLED_SEARCH prefixes
     * its result route.
     */
    public static final String HOME_DAILY_THREE_YEAR_FIRST_CHOOSE = APP_PREFIX + "threeyear/firstchoose";

    //===================================三年 模块===========================================================
    //底部导航
    public static final String THREEYEAR_AGENT_HOME = APP_PREFIX + "threeyear/agent/home";
    //服务商首页
    public static final String THREEYEAR_AGENT_HOMEPAGE = APP_PREFIX + "threeyear/agent/homepage";
    //关于租易
    public static final String THREEYEAR_AGREEMENTWEB = APP_PREFIX + "threeyear/agreementweb";
    //经纪人支付成功
    public static final String THREEYEAR_BORKE_PAY_SUCCED = APP_PREFIX + "threeyear/broker/pay_succeed";
    //服务商明细
    public static final String THREEYEAR_AGENT_DETAIL = APP_PREFIX + "threeyear/supplier/detail";
    //添加经纪人
    public static final String THREEYEAR_ADD_BROKER = APP_PREFIX + "threeyear/add/broker";
    //添加经供应商
    public static final String THREEYEAR_ADD_SUPPLIER = APP_PREFIX + "threeyear/add/supplier";
    //开具发票
    public static final String THREEYEAR_INVOICE_INFORMATION = APP_PREFIX + "threeyear/invoice/information";
    //提现
    public static final String THREEYEAR_WITHDRAWAL = APP_PREFIX + "threeyear/withdrawal";
    //提现列表
    public static final String THREEYEAR_WITHDRAWAL_LIST = APP_PREFIX + "threeyear/withdrawal/list";
    //提现详情
    public static final String THREEYEAR_WITHDRAWAL_DETAILS = APP_PREFIX + "threeyear/withdrawal/details";
    //供应商列表
    public static final String THREEYEAR_SUPPLIER_LIST = APP_PREFIX + "threeyear/supplier/list";
    //开具退款的账单
    public static final String THREEYEAR_REFUND_BILLS = APP_PREFIX + "threeyear/refund/bills";
    //开具退款的账单详情
    public static final String THREEYEAR_REFUND_BILLS_DETAILS = APP_PREFIX + "threeyear/refund/bills/details";
    //开具退款的二级账单详情
    public static final String THREEYEAR_REFUND_BILLS_SECONS_DETAILS = APP_PREFIX + "threeyear/refund/bills/second/details";
    //楼盘结案明细
    public static final String THREEYEAR_SETTLED_ETAILS = APP_PREFIX + "threeyear/settled/etails";
    //结案明细搜索
    public static final String THREEYEAR_STTLED_SEARCH = APP_PREFIX + "threeyear/settled/details/search";
    //结案明细搜索结果
    public static final String THREEYEAR_STTLED_SEARCH_RESULT = APP_PREFIX + "threeyear/settled/details/search/result";


    //===================================三年 模块===========================================================

    //线上订单详情
    public static final String PINTUANORDERDETAIL = APP_PREFIX + "pintuan/order_detail";
    //拼团退款详情
    public static final String PINTUANTUIKUANDETAIL = APP_PREFIX + "pintuan/tuikuan/detail";
    public static final String PINTUANHUODONGTIXING = APP_PREFIX + "pintuan/huodong/tixing";
    public static final String PINTUANMAIN = APP_PREFIX + "pintuan/main/home";
    public static final String PINTUANINVITEFRIEND = APP_PREFIX +"pintuan/invite/friends";
    public static final String PINTUANSHANGPINGLIST = APP_PREFIX +"pintuan/shangpin/list";
    public static final String PINTUANSHANGPINTIXING = APP_PREFIX +"pintuan/shangpin/tixing";
    /**
     * The value is "pintuan/my/order", so it is not a prefix of PINTUANORDERDETAIL
     * ("pintuan/order_detail") even though the names suggest it.
     */
    public static final String PINTUANORDER = APP_PREFIX +"pintuan/my/order";
    public static final String PINTUANPREVIOUS = APP_PREFIX +"pintuan/previous/period";
    /**
     * Lies under "pintuan/" although its name lacks that prefix. Grouping by path places it with
     * the routes above, while grouping by name does not.
     */
    public static final String MYNEWGOODSLIST = APP_PREFIX +"pintuan/goods/list";

    public static final String INTEGRAL_FREE_GET = APP_PREFIX +"integral/free/get";
    /**
     * Has the host "integral". HOME_INTEGRA_SEARCH_PAGE and HOME_INTEGRAL_MALL, despite similar
     * names, sit under "home/".
     */
    public static final String INTEGRAL_SEARCH_RESULT_LIST = APP_PREFIX +"integral/search/result";
    public static final String INTEGRAL_SHARE_LIST = APP_PREFIX +"integral/sharelist";

    /**
     * All four message routes share "message/message_center/" and differ only in the last segment:
     * "activity", "asset", "logistic" or "system".
     */
    public static final String MESSAGE_XB_ACTIVITIES = APP_PREFIX+"message/message_center/activity";
    public static final String MESSAGE_ASSET_PAGE = APP_PREFIX+"message/message_center/asset";
    public static final String MESSAGE_LOGISTICS_PAGE = APP_PREFIX+"message/message_center/logistic";
    public static final String MESSAGE_SYSTEM_MESSAGE_PAGE = APP_PREFIX+"message/message_center/system";

    //航空模块
    public static final String AIRPLANE_MAIN = APP_PREFIX +"airplane/main";
    public static final String AIRPLANE_FLIGHT_LIST = APP_PREFIX +"airplane/flight/list";
    public static final String AIRPLANE_FLIGHT_DETAIL = APP_PREFIX +"airplane/flight/detail";
    public static final String AIRPLANE_FLIGHT_COLLECTION = APP_PREFIX +"airplane/flight/collection";
    public static final String AIRPLANE_DATE_PICK = APP_PREFIX +"airplane/date/pick";
    /**
     * City pickers appear under several hosts with different spellings: "airplane/city/pick",
     * "hotel/city/pick", "train/city/picker", "attractionstickets/city/picker",
     * "livingpayment/city/picker", "offline/city_pick" and "taketaxi/city/select". Each must be
     * matched by its full value.
     */
    public static final String AIRPLANE_CITY_PICK = APP_PREFIX +"airplane/city/pick";
    public static final String AIRPLANE_ORDER_ADD = APP_PREFIX +"airplane/order/add";
    public static final String AIRPLANE_ORDER_LIST = APP_PREFIX +"airplane/order/list";
    public static final String AIRPLANE_ORDER_DETAIL = APP_PREFIX +"airplane/order/detail";
    /**
     * AIRPLANE_PERSON_LIST and AIRPLANE_PERSON_UPDATE differ only in the last segment, "list"
     * versus "update", the same pairing used by SETTING_ADDRESS_LIST and SETTING_ADDRESS_UPDATE.
     */
    public static final String AIRPLANE_PERSON_LIST = APP_PREFIX +"airplane/person/list";
    public static final String AIRPLANE_PERSON_UPDATE = APP_PREFIX +"airplane/person/update";

    //充值中心
    public static final String RECHARGE_MAIN = APP_PREFIX +"recharge_center/index";
    public static final String RECHARGE_PHONE_FLOW = APP_PREFIX +"recharge_center/phone/flow";
    public static final String RECHARGE_PHONE_FARE = APP_PREFIX +"recharge_center/phone/fare";
    /**
     * Phone and oil orders use parallel paths, "recharge_center/phone/order/…" and
     * "recharge_center/oil/order/…". The segment after the host selects the product, and the last
     * segment selects list or detail.
     */
    public static final String RECHARGE_PHONE_ORDER_LIST = APP_PREFIX +"recharge_center/phone/order/list";
    public static final String RECHARGE_PHONE_ORDER_DETAIL = APP_PREFIX +"recharge_center/phone/order/detail";
    public static final String RECHARGE_OIL_CARD_MAIN = APP_PREFIX +"recharge_center/oil/card/main";
    public static final String RECHARGE_OIL_CARD_LIST = APP_PREFIX +"recharge_center/oil/card/list";
    public static final String RECHARGE_OIL_CARD_BIND = APP_PREFIX +"recharge_center/oil/card/bind";
    public static final String RECHARGE_OIL_CARD_EXPLAIN = APP_PREFIX +"recharge_center/oil/explain";
    public static final String RECHARGE_OIL_ORDER_LIST = APP_PREFIX +"recharge_center/oil/order/list";
    public static final String RECHARGE_OIL_ORDER_DETAIL = APP_PREFIX +"recharge_center/oil/order/detail";
    /**
     * The four refund routes share "recharge_center/oil/refund/", and the card patch and card
     * return routes also share "oil/refund/card/". None of these four is a prefix of another.
     */
    public static final String RECHARGE_OIL_REFUND_APPLY_CHOOSE = APP_PREFIX +"recharge_center/oil/refund/apply/choose";
    public static final String RECHARGE_OIL_REFUND_LOGISTICS = APP_PREFIX +"recharge_center/oil/refund/logistics";
    public static final String RECHARGE_OIL_REFUND_CARD_PATCH = APP_PREFIX +"recharge_center/oil/refund/card/patch";
    public static final String RECHARGE_OIL_REFUND_CARD_RETURN = APP_PREFIX +"recharge_center/oil/refund/card/return";

    //线上 支付模块
    public static final String PAY_SUCCESS_PAGE = APP_PREFIX +"pay/pay_success";
    public static final String PAY_BACK_FROM_ALIPAY = APP_PREFIX +"pay/back_from_alipay";

    public static final String SCAN_AUTHORIZATION_PAGE = APP_PREFIX+ "qrcode/login/scan";//二维码 扫码授权
    public static final String QRCODE_SCAN_PAGE_NEW = APP_PREFIX+ "qrcode/new/scan";//二维码 扫码
    /**
     * "qrcode/scan" is a prefix of QRCODE_SCAN_ERROR_RESULT_PAGE. QRCODE_SCAN_PAGE_NEW,
     * QRCODE_POWER_SCAN_PAGE and SCAN_AUTHORIZATION_PAGE all end in "/scan" but do not start with
     * this route.
     */
    public static final String QRCODE_SCAN_PAGE_OLD = APP_PREFIX+ "qrcode/scan";//二维码 扫码
    public static final String QRCODE_POWER_SCAN_PAGE = APP_PREFIX+ "qrcode/power/scan";//二维码 扫码-新增
    public static final String QRCODE_SCAN_ERROR_RESULT_PAGE = APP_PREFIX+ "qrcode/scan/error/result";//二维码扫码 错误结果


    public static final String SHARED_POWER_INDEX = APP_PREFIX +"shared_power/index";//共享力值主页-地图
    public static final String SHARED_POWER_ORDER_LIST = APP_PREFIX +"shared_power/order/list";//共享力值主页-地图-我的订单
    /**
     * This value is a prefix of SHARED_POWER_NEARBY_STORES_DETAILS, which appends "/details", so
     * the details page must be checked first in a prefix lookup.
     */
    public static final String SHARED_POWER_NEARBY_STORES = APP_PREFIX +"shared_power/nearby/stores";//共享力值主页-地图-附近门店
    public static final String SHARED_POWER_MY_WALLET = APP_PREFIX +"shared_power/my/wallet";//共享力值主页-地图-我的钱包
    public static final String SHARED_POWER_PERSONAL_CENTER = APP_PREFIX +"shared_power/personal/center";//共享力值主页-地图-个人中心
    public static final String SHARED_POWER_NEARBY_STORES_DETAILS = APP_PREFIX +"shared_power/nearby/stores/details";//共享力值主页-地图-附近门店-详情页
    public static final String SHARED_POWER_ORDER_CONFIRM = APP_PREFIX +"shared_power/order/confirm";//共享力值主页-地图-附近门店列表-选择充电枪后 订单确认页
    public static final String SHARED_POWER_ORDER_DETAILS = APP_PREFIX +"shared_power/order/details";//共享力值主页-地图-附近门店列表-选择充电枪后 订单详情页
    public static final String SHARED_POWER_SCAN_AUTH = APP_PREFIX +"shared_power/scan/authorization";//共享力值主页-地图-扫码授权
    public static final String SHARED_POWER_ORDER_LEND = APP_PREFIX +"shared_power/order/lend";//共享力值主页-地图-订单借出
    public static final String SHARED_POWER_MAP_NAVIGATION = APP_PREFIX +"shared_power/map/navigation";//共享力值主页-地图-路线导航
    public static final String SHARED_POWER_MAP_SEARCH = APP_PREFIX +"shared_power/map/search";//首页搜索
    public static final String SHARED_POWER_DEVICE_OUT = APP_PREFIX +"shared_power/device/out";//机柜异常报备

    public static final String SHARED_POWER_BECOME_IDENTITY = APP_PREFIX +"shared_power/become/identity";
    /**
     * The value ends in "about/us" even though the name says ABOUT_ME. Code must compare against
     * the constant rather than a string built from the name.
     */
    public static final String SHARED_POWER_ABOUT_ME = APP_PREFIX +"shared_power/about/us";
    public static final String SHARED_POWER_WITHDRAW_RECORD = APP_PREFIX +"shared_power/withdraw/record";
    public static final String SHARED_POWER_APPEAL_FOR = APP_PREFIX +"shared_power/appeal/for";

    //==================================打车==========================================================================
    public static final String TAKE_TAXI = APP_PREFIX +"taketaxi/home";
    public static final String TAKE_TAXI_ADDRESS_SELECT = APP_PREFIX +"taketaxi/address/select";
    public static final String TAKE_TAXI_CITY_SELECT = APP_PREFIX +"taketaxi/city/select";
    public static final String TAKE_TAXI_FLIGHT_CHOOSE = APP_PREFIX +"taketaxi/flight_choose";
    /**
     * The path is just "taketaxi/detail" with no "order" segment, unlike TRAIN_ORDER_DETAILS and
     * HOTEL_ORDER_DETAIL. A search for "order" in the route text misses it.
     */
    public static final String TAKE_TAXI_ORDER_DETAIL = APP_PREFIX +"taketaxi/detail";
    public static final String TAKE_TAXI_PAY_SUCESS = APP_PREFIX +"taketaxi/success";


    //==================================小巴运输==========================================================================
    public static final String TRAIN_HOME = APP_PREFIX +"train/main";//汽车主页路由地址
    public static final String TRAIN_SCHEDULE_LIST = APP_PREFIX +"train/schedule/list";//行程列表页
    public static final String TRAIN_NUMBER_DETAILS = APP_PREFIX +"train/number/details";//车次详情页
    /**
     * "train/choose/passenger/list" and TRAIN_PASSENGER_LIST ("train/passenger/list") both end in
     * "passenger/list". endsWith cannot separate them; equals() can.
     */
    public static final String TRAIN_CHOOSE_PASSENGER_LIST = APP_PREFIX +"train/choose/passenger/list";//选择乘客
    public static final String TRAIN_PASSENGER_LIST = APP_PREFIX +"train/passenger/list";//乘客列表
    public static final String TRAIN_CITY_PICKER = APP_PREFIX +"train/city/picker";//选择出发/到达城市
    public static final String TRAIN_CHOOSE_DATE = APP_PREFIX +"train/choose/date";//选择乘车日期
    public static final String TRAIN_REFUND_DETAIL = APP_PREFIX +"train/refund/detail";//退款详情
    public static final String TRAIN_ORDER_DETAILS = APP_PREFIX +"train/order/details";//订单详情
    public static final String TRAIN_ADD_OR_EDIT_PASSENGER = APP_PREFIX +"train/add/or/edit/passenger";//添加/编辑乘客
    /**
     * Has the same path "/payment/succeeded" as ATTRACTIONS_TICKETS_PAYMENT_SUCCEEDED. Only the
     * host, "train" versus "attractionstickets", differs.
     */
    public static final String TRAIN_PAYMENT_SUCCEEDED = APP_PREFIX +"train/payment/succeeded";//支付成功
    public static final String TRAIN_TICKET_FOR_TRAVEL = APP_PREFIX +"train/ticket/for/travel";//已出票/待出行
    public static final String TRAIN_AUTHORIZE = APP_PREFIX +"train/authorize";//在线授权


    //==================================猫眼景点==========================================================================
    public static final String ATTRACTIONS_HAVE_BEEN_TO = APP_PREFIX +"attractionstickets/have/been/to";//猫眼景点--去过
    public static final String ATTRACTIONS_TICKETS_TODAY_CAN_USE = APP_PREFIX +"attractionstickets/today/can/use";//猫眼景点--今天可用
    /**
     * This value is a prefix of ATTRACTIONS_TICKETS_SEARCH_RESULT, and ATTRACTIONS_TICKETS_ORDER
     * is likewise a prefix of ATTRACTIONS_TICKETS_ORDER_DETAILS. Prefix lookups must test the
     * longer routes first.
     */
    public static final String ATTRACTIONS_TICKETS_SEARCH = APP_PREFIX +"attractionstickets/search";//猫眼景点--搜索
    public static final String ATTRACTIONS_TICKETS_SEARCH_RESULT = APP_PREFIX +"attractionstickets/search/result";//猫眼景点--搜索结果
    public static final String ATTRACTIONS_TICKETS_HOME = APP_PREFIX +"attractionstickets/main";//猫眼景点--主页
    public static final String ATTRACTIONS_TICKETS_CITY_PICKER = APP_PREFIX +"attractionstickets/city/picker";//猫眼景点--选择城市
    public static final String ATTRACTIONS_TICKETS_SCENIC_SPOT_DETAILS = APP_PREFIX +"attractionstickets/scenic/spot/details";//猫眼景点--景点详情
    public static final String ATTRACTIONS_TICKETS_ORDER = APP_PREFIX +"attractionstickets/order";//猫眼景点--订单列表
    public static final String ATTRACTIONS_TICKETS_ORDER_DETAILS = APP_PREFIX +"attractionstickets/order/details";//猫眼景点--订单详情
    public static final String ATTRACTIONS_TICKETS_DETAILS = APP_PREFIX +"attractionstickets/details";//猫眼景点--详情
    public static final String ATTRACTIONS_TICKETS_FOOTPRINT = APP_PREFIX +"attractionstickets/footprint";//猫眼景点--足迹
    public static final String ATTRACTIONS_WANT_TO = APP_PREFIX +"attractionstickets/want/to";//猫眼景点--想去
    public static final String ATTRACTIONS_TICKETS_PAYMENT_SUCCEEDED = APP_PREFIX +"attractionstickets/payment/succeeded";//猫眼景点--生成订单成功界面
    public static final String ATTRACTIONS_TICKETS_ADD_TOURIST_INFORMATION = APP_PREFIX +"attractionstickets/add/tourist/information";//猫眼景点--单规格门票填写游客信息
    public static final String ATTRACTIONS_CHECK_QRCODE = APP_PREFIX +"attractionstickets/check/qrcode";//猫眼景点--查看电子码



    //==================================IM==========================================================================
    public static final String LIVE_STREAM_WATCH_LIVE = APP_PREFIX +"live_stream/streaming/watchLiveStream";//观看直播
    /**
     * Shares "live_stream/streaming/" with LIVE_STREAM_WATCH_LIVE, whose last segment is the
     * mixed-case "watchLiveStream". Matching with equals() is case-sensitive.
     */
    public static final String LIVE_STREAM_OPEN_LIVE = APP_PREFIX +"live_stream/streaming/av";//开启直播


    //==================================ImagePicker==========================================================================
    public static final String IMAGEPICKER_GRID = APP_PREFIX +"imagepicker/image/list";//图片选择列表
    public static final String IMAGEPICKER_PREVIEW = APP_PREFIX +"imagepicker/image/preview";//图片选择预览
    public static final String IMAGEPICKER_CROP = APP_PREFIX +"imagepicker/image/crop";//图片裁剪
    /**
     * Shares "imagepicker/image/" with the list, preview and crop routes. None of the four is a
     * prefix of another, since each ends in its own final segment.
     */
    public static final String IMAGEPICKER_MAIN_PAGE = APP_PREFIX +"imagepicker/image/main";//图片
    //==================================ImagePicker==========================================================================

    //=================================云上电商================================================
    public static final String ELECTRICAL_WEBVIEW = APP_PREFIX +"electrical/index";//电商H5界面
    public static final String ELECTRICAL_HOME_PAGE = APP_PREFIX +"electrical/home";//电商主页
    public static final String ELECTRICAL_SUB_PAGE = APP_PREFIX +"electrical/electrical_sub_page";//电商会员加入界面
    /**
     * Repeats "electrical" as both host and first path segment, giving the path
     * "/electrical/search". SUPERMARKET_SEARCH_RESULT follows the same layout with
     * "supermarket/supermarket/search".
     */
    public static final String ELECTRICAL_SEARCH_RESULT_PAGE = APP_PREFIX +"electrical/electrical/search";//搜索结果界面

    //=================================超市================================================
    public static final String SUPERMAKET_SUB_PAGE = APP_PREFIX +"supermarket/supermarket_sub_page";//超市会员加入界面
    public static final String SUPERMARKET_SEARCH_RESULT = APP_PREFIX +"supermarket/supermarket/search";//超市搜索结果界面

    //=================================商户业务================================================
    public static final String BUSINESS_SUB_PAGE = APP_PREFIX +"business/business_sub_page";//商业会员加入界面
    public static final String BUSINESS_SUB_THREE_YEAR_PAGE = APP_PREFIX +"business/business_three_year_sub_page";//商业会员加入界面
    /**
     * "business/search/result" breaks the host-repeating layout of the electrical and supermarket
     * search routes. BUSINESS_SUB_THREE_YEAR_PAGE is not an extension of BUSINESS_SUB_PAGE,
     * because "three" follows "business_" in place of "sub".
     */
    public static final String BUSINESS_SEARCH_RESULT_PAGE = APP_PREFIX +"business/search/result";//搜索结果界面

    //=================================酒店================================================
    public static final String HOTEL_INDEX = APP_PREFIX +"hotel/index";//酒店首页
    public static final String HOTEL_CITY_PICKER = APP_PREFIX +"hotel/city/pick";//酒店城市选择
    public static final String HOTEL_SEARCH = APP_PREFIX +"hotel/list";//酒店筛选结果
    public static final String HOTEL_SUGGEST_SEARCH = APP_PREFIX +"hotel/suggest/search";//搜索酒店
    public static final String HOTEL_DETAIL = APP_PREFIX +"hotel/detail";//酒店详情
    public static final String HOTEL_ORDER_DETAIL = APP_PREFIX +"hotel/order/detail";//酒店订单详情
    public static final String HOTEL_ORDER_LIST = APP_PREFIX +"hotel/order/list";//酒店订单列表
    public static final String HOTEL_COLLECT_LIST = APP_PREFIX +"hotel/collect/list";//酒店收藏列表
    public static final String HOTEL_MAP = APP_PREFIX +"map/hotel_viewer";//酒店地图


    //生活缴费
    public static final String LIVING_PAYWATERCHARGES = APP_PREFIX +"livingpayment/living/pay/water/charges";//本地化生活支付中心
    /**
     * This value is a prefix of LIVING_PAY_ORDER_DETAILS, which appends "/details". Both sit under
     * "livingpayment/living/pay/".
     */
    public static final String LIVING_PAY_ORDER = APP_PREFIX +"livingpayment/living/pay/order";//本地化生活支付订单
    public static final String LIVING_PAY_ORDER_DETAILS = APP_PREFIX +"livingpayment/living/pay/order/details";//本地化生活支付订单详情
    /**
     * Named LIVING_PAY_, but its path runs through "living/payment/", the stem of the
     * LIVING_PAYMENT_* routes, not "living/pay/". Its last segment "pay_succeed" is also the last
     * segment of ORDER_PAY_SUCCESS and THREEYEAR_BORKE_PAY_SUCCED.
     */
    public static final String LIVING_PAY_ORDER_SUCCEED = APP_PREFIX +"livingpayment/living/payment/pay_succeed";//本地化生活支付成功
    public static final String LIVING_PAYMENT_HOME = APP_PREFIX +"livingpayment/living/payment/home";//本地化生活缴费首页
    public static final String LIVING_PAYMENT_REMIND = APP_PREFIX +"livingpayment/living/payment/remind";//代缴费提醒
    public static final String LIVING_PAYMENT_EDIT = APP_PREFIX +"livingpayment/living/payment/edit";//编辑代缴费用户信息
    public static final String LIVING_PAYMENT_MANAGE = APP_PREFIX +"livingpayment/living/payment/manage";//我的代缴费
    /**
     * Inserts "new/" before "payment/edit", so it does not start with the "living/payment/" stem
     * that LIVING_PAYMENT_EDIT uses.
     */
    public static final String LIVING_PAYMENT_NEW_EDIT = APP_PREFIX +"livingpayment/living/new/payment/edit";//编辑代缴费信息
    public static final String LIVING_PAYMENT_REFUND_DETAILS = APP_PREFIX +"livingpayment/living/refund/details";//代缴费退款详情
    public static final String COMMON_CITY_PICKER = APP_PREFIX +"livingpayment/city/picker";//通用城市选择


    //=================================================发票相关
    public static final String INVOICE_CHOOSE = APP_PREFIX +"invoice/choose";//选择开发票的订单页面
    public static final String INVOICE_APPLY = APP_PREFIX +"invoice/apply";//开发票操作页面
    public static final String INVOICE_INFO = APP_PREFIX +"invoice/info";//开发票信息页面

    //================================商家小巴通相关url====================
    public static final String CALL_MAKE_CALL = APP_PREFIX + "call/makeCall";//立即拨打
    /**
     * The value reads "call/add/contact" while the name says EDIT. Lookups must use the constant's
     * value.
     */
    public static final String CALL_EDIT_CONTACT = APP_PREFIX + "call/add/contact";//编辑联系人
    /**
     * The last segment "addressBook" is mixed case, as is "makeCall" in CALL_MAKE_CALL.
     * Comparisons with equals() must match that casing exactly.
     */
    public static final String CALL_SEARCH_CONTACT = APP_PREFIX + "call/search/addressBook";//搜索联系人
    public static final String CALL_CONTACT_DETAIL = APP_PREFIX + "call/contact/detail";//联系人详情
    public static final String CALL_INTEGRAL_MAIN = APP_PREFIX + "call/phone/main";//呼叫主页

    //MAP
    public static final String MAP_VIEWER= APP_PREFIX + "map/viewer";

    //=================================================线下码付分享赚
    public static final String ORDER_CONFIRM_PAY = APP_PREFIX + "shopcart/order_confirm_pay";
    public static final String QR_CODE_CONFIRM_PAY = APP_PREFIX + "shopcart/qr_code_confirm_pay";
    public static final String ORDER_PAY_SUCCESS = APP_PREFIX + "shopcart/pay_succeed";
    /**
     * Ends in "pay_succeed" like ORDER_PAY_SUCCESS ("shopcart/pay_succeed"), with "machine/"
     * inserted in between. Neither route is a prefix of the other.
     */
    public static final String MACHINE_PAY_SUCCESS = APP_PREFIX + "shopcart/machine/pay_succeed";
    /**
     * Although named THREE_, this route lies under host "shopcart", like the other routes in this
     * block.
     */
    public static final String THREE_RECHARGE_SUCCESS = APP_PREFIX + "shopcart/recharge_succeed";
    public static final String SHOPPING_CART = APP_PREFIX + "shopcart/shopping_cart";
    public static final String SHOPCART_CONFIRM_ORDER = APP_PREFIX + "shopcart/confirm_order";
    /**
     * Reduces to host "shopcart" and the bare path "/index", one of the several routes that share
     * that path.
     */
    public static final String SHOPCART_MAIN_ENTRANCE = APP_PREFIX + "shopcart/index";

    //=================================================商城分享
    public static final String THREE_MALL_HOME_PAGE = APP_PREFIX + "threemall/three/mall/home";//商城主页
    public static final String THREE_MALL_SETTING = APP_PREFIX + "threemall/three/mall/setting";//商城个人中心
    public static final String THREE_MALL_TAOBAO_HOME = APP_PREFIX + "threemall/three/mall/taobao";//淘宝 商城主页
    public static final String THREE_MALL_JINGDONG_HOME = APP_PREFIX + "threemall/three/mall/jingdong";//京东 商城主页
    public static final String THREE_MALL_PINDUODUO_HOME = APP_PREFIX + "threemall/three/mall/pinduoduo";//拼多多 商城主页
    /**
     * Ends in "/pinduoduo" like THREE_MALL_PINDUODUO_HOME and THREE_MALL_PINDUODUO_ACTIVITYAREA,
     * with "main/" inserted before it. endsWith("/pinduoduo") matches all three routes, while
     * equals() separates them.
     */
    public static final String THREE_MALL_PINDUODUO_MAIN_HOME = APP_PREFIX + "threemall/three/mall/main/pinduoduo";//拼多多 商城主页
    public static final String THREE_MALL_PINDUODUO_ACTIVITYAREA = APP_PREFIX + "threemall/three/mall/activityarea/pinduoduo";//拼多多 商城主页
    public static final String THREE_MALL_DOUYIN_HOME = APP_PREFIX + "threemall/three/mall/douyin";//抖音商城主页
    public static final String THREE_MALL_WEIPINHUI_HOME = APP_PREFIX + "threemall/three/mall/weipinhui";//唯品会 商城主页
    public static final String THREE_MALL_RECOMMEND_PAGE = APP_PREFIX + "threemall/three/mall/recommend";//商城首页推荐 频道页
    /**
     * This value is a prefix of THREE_MALL_SEARCH_RESULT_PAGE, which appends "/result", so a
     * prefix lookup must test the result route first.
     */
    public static final String THREE_MALL_SEARCH_PAGE = APP_PREFIX + "threemall/three/mall/search";//商城搜索页
    public static final String THREE_MALL_SEARCH_RESULT_PAGE = APP_PREFIX + "threemall/three/mall/search/result";//商城搜索结果页
    public static final String THREE_MALL_NO_GOODS = APP_PREFIX + "threemall/three/mall/no_goods";//无商品
    public static final String THREE_MALL_SAVE_MONEY_PAGE = APP_PREFIX + "threemall/three/mall/save/money";//省钱
    public static final String THREE_MALL_HISTORY = APP_PREFIX + "threemall/three/mall/history";//历史
    public static final String THREE_MALL_MY_SELECT = APP_PREFIX + "threemall/three/mall/my_select";//我的精选
    public static final String THREE_MALL_RULE_EXPLAIN_PAGE = APP_PREFIX + "threemall/three/mall/rule/explain";//规则说明
    public static final String THREE_MALL_SHARE_PAGE = APP_PREFIX + "threemall/three/mall/share";//体验券分享
    public static final String THREE_MALL_FOR_THE_ACCOUNT_DETAIL = APP_PREFIX + "threemall/three/mall/for_the_account/detail";//提现明细
    public static final String THREE_MALL_INTEGRAL_DETAIL = APP_PREFIX + "threemall/three/mall/integral/detail";//获赠明细
    public static final String THREE_MALL_GOODS_DETAIL = APP_PREFIX + "threemall/three/mall/goods/detail";//商品详情
    public static final String THREE_MALL_ORDER_LIST = APP_PREFIX + "threemall/three/mall/order/list";//我的订单
    public static final String THREE_MALL_ACCREDIT = APP_PREFIX + "threemall/three/mall/accredit";//授权
    public static final String THREE_MALL_ACTIVITY_AREA_PAGE = APP_PREFIX + "threemall/three/mall/activity_page";//活动专区
    /**
     * This value is a prefix of THREE_MALL_ACTIVITY_FEEDBACK_LIST and
     * THREE_MALL_ACTIVITY_FEEDBACK_DETAIL. The take-out feedback routes below use the same final
     * segments under "takeout/take_out/".
     */
    public static final String THREE_MALL_ACTIVITY_FEEDBACK = APP_PREFIX + "threemall/three/mall/feedback";//订单反馈
    public static final String THREE_MALL_ACTIVITY_FEEDBACK_LIST = APP_PREFIX + "threemall/three/mall/feedback/list";//订单反馈列表
    public static final String THREE_MALL_ACTIVITY_FEEDBACK_DETAIL = APP_PREFIX + "threemall/three/mall/feedback/detail";//订单反馈详情
    public static final String THREE_MALL_ACTIVITY_INTEREST_LABEL = APP_PREFIX + "threemall/three/mall/interest/label";//兴趣标签
    public static final String THREE_MALL_ACTIVITY_NAVIGATION = APP_PREFIX + "threemall/three/mall/navigation";//导航
    public static final String THREE_MALL_ACTIVITY_ORDER_SYNCHRONIZATION = APP_PREFIX + "threemall/three/mall/order/synchronization";//订单同步

    /**
     * This value is a prefix of TAKE_OUT_ACTIVITY_FEEDBACK_LIST and
     * TAKE_OUT_ACTIVITY_FEEDBACK_DETAIL, so startsWith(TAKE_OUT_ACTIVITY_FEEDBACK) matches all
     * three.
     */
    public static final String TAKE_OUT_ACTIVITY_FEEDBACK = APP_PREFIX + "takeout/take_out/feedback";//订单反馈

    public static final String TAKE_OUT_ACTIVITY_FEEDBACK_LIST = APP_PREFIX + "takeout/take_out/feedback/list";//订单反馈列表

    public static final String TAKE_OUT_ACTIVITY_FEEDBACK_DETAIL = APP_PREFIX + "takeout/take_out/feedback/detail";//订单反馈详情

    /**
     * Shares the stem "takeout/take_out/" with TAKE_OUT_HOME_PAGE and the feedback routes. It
     * differs from BUY_VEGETABLES_ORDER_LIST only in the second segment.
     */
    public static final String TAKE_OUT_ORDER_LIST = APP_PREFIX + "takeout/take_out/order/list";//订单列表

}
