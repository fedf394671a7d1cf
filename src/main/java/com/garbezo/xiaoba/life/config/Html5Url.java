/*
 * Holds the app's web page addresses as string constants. Most are built by ServerUrl.html5, which
 * joins a relative path onto the H5 base of the current server environment, or onto the
 * life.server.url override, and adds a slash only when neither side has one. Others append a path
 * to a BaseUrlType base, are fixed absolute URLs, or stay bare relative paths. As static
 * initializers, each value is computed once when the class is first loaded, so later changes to
 * the environment or that property do not reach them. Several are templates to be filled: {name}
 * placeholders, %s format slots, or a trailing "?" or "=" to append to.
 */
package com.garbezo.xiaoba.life.config;

public class Html5Url {
    public final static String USER_REGISTER = ServerUrl.html5("cms-agreement/detail?number=pingtai_pingtai_yhfwxy&isApp=1&entranceChannel=2");//用户注册协议页面
    /**
     * Differs from USER_REGISTER only in isApp, 2 instead of 1. ABOUT_US_USER_PRIVACY_POLICY and
     * USER_PRIVACY_POLICY pair up the same way.
     */
    public static final String ABOUT_US_USER_REGISTER = ServerUrl.html5("cms-agreement/detail?number=pingtai_pingtai_yhfwxy&isApp=2&entranceChannel=2");//关于我们中的用户注册协议页面
    public final static String USER_POLICY = ServerUrl.html5("aggrement?number=3");//用户协议
    public final static String USER_PRIVACY_POLICY = ServerUrl.html5("cms-agreement/detail?number=pingtai_pingtai_yhysxy&isApp=1&entranceChannel=2");//用户隐私政策
    public final static String USER_FACE_IDENTIFY_POLICY = ServerUrl.html5("cms-agreement/detail?number=xbrlhy&isApp=3&entranceChannel=2");//人脸识别政策
    public static final String ABOUT_US_USER_PRIVACY_POLICY = ServerUrl.html5("cms-agreement/detail?number=pingtai_pingtai_yhysxy&isApp=2&entranceChannel=2");//关于我们中的用户隐私政策
    /**
     * LICENSE and ABOUT_PLATFORM carry isApp but no entranceChannel parameter, unlike the
     * agreement pages above them.
     */
    public static final String LICENSE= ServerUrl.html5("cms-agreement/detail?number=zzxx&isApp=2");//证照信息
    public static final String ABOUT_PLATFORM= ServerUrl.html5("cms-agreement/detail?number=ptxx&isApp=2");//关于平台
    public static final String USER_BANK_AGREEMENT = ServerUrl.html5("aggrement?id=11");//用户银行卡协议
    public static final String ADD_YSEBANK_AGREEMENT = ServerUrl.html5("cms-agreement/detail?number=ysepay&isApp=3");//用户银行卡半托管授权协议
    public final static String SYSTEM_NOTICE_MESSAGE = ServerUrl.html5("message");//系统通知 消息
    /**
     * Ends with "id=", leaving the id value to be appended to the string. The activity, notice,
     * cms-notice and investment agreement detail constants end the same way.
     */
    public final static String SYSTEM_NOTICE_DETAIL_MESSAGE = ServerUrl.html5("message/detail?id="); //系统通知 消息详情
    public final static String SYSTEM_ACTIVITY_NOTICE = ServerUrl.html5("activity"); //系统通知 活动
    public final static String SYSTEM_ACTIVITY_NOTICE_DETAIL = ServerUrl.html5("activity/detail?id="); //系统通知 活动详情
    /**
     * Same URL as SYSTEM_NOTICE_LIST further down, since both resolve to the notice path.
     */
    public final static String SYSTEM_PLATFORM_NOTICE_MESSAGE = ServerUrl.html5("notice");//系统通知 公告
    public final static String SYSTEM_PLATFORM_NOTICE_MESSAGE_NEW = ServerUrl.html5("cms-notice");//系统通知 公告
    public final static String HELP_FARMER = ServerUrl.html5("helpfarmer/home");//帮扶农户
    public final static String SYSTEM_PLATFORM_CMS_ARTICLE = ServerUrl.html5("cms-article");//系统通知 文章
    public final static String SYSTEM_PLATFORM_NOTICE_DETAIL = ServerUrl.html5("notice/detail?id=");//系统通知 详情
    public final static String THREE_RECHARGE_EXPLAIN = ServerUrl.html5("aggrement?id=5");//充话费说明
    /**
     * Same URL as QUESTION_4_HOTEL below. QUESTION_4_AIRFARE uses the same page with module=plane
     * instead.
     */
    public final static String THREE_HOTEL_COMMONPROBLEM = ServerUrl.html5("plane/problem?module=hotel");//酒店常见问题
    public final static String THREE_HOTEL_BOOKING_AGGREMENT = ServerUrl.html5("aggrement?id=18");//酒店预定协议
    public final static String THREE_AIR_AGGREMENT = ServerUrl.html5("aggrement?id=7");//机票退票改签条约
    public final static String THREE_AIR_DANGEROUS_AGGREMENT = ServerUrl.html5("aggrement?id=8");//机票免费携带危险品协议
    public final static String THREE_AIR_GUEST_AGGREMENT = ServerUrl.html5("aggrement?id=9");//机票寄存物品协议
    public final static String THREE_TAOBAO_AGGREMENT = ServerUrl.html5("aggrement?id=16");//淘宝免责声明协议
    public final static String THREE_JINGDONG_AGGREMENT = ServerUrl.html5("aggrement?id=13");//京东免责声明协议
    public final static String THREE_JINGDONG_COMMON_QUESTION = ServerUrl.html5("jingdong/question.html");//京东常见问题
    public final static String THREE_AIR_TICKET_INDEX = ServerUrl.html5("plane/index");//三方机票首页
    /**
     * Built by plain concatenation rather than ServerUrl.html5, so no slash is inserted, and a
     * well-formed URL needs getAirHtml5 to return a base ending with "/". The same applies to
     * every BaseUrlType-based constant below.
     */
    public final static String THREE_AIR_TICKET_LIST = BaseUrlType.getAirHtml5() + "plant/orderList";//三方机票订单列表页
    /**
     * {number} is a literal placeholder inside the query. html5 does not touch braces, so it stays
     * in the URL until something replaces it.
     */
    public final static String THREE_MALL_RETURN_RULES = ServerUrl.html5("cms-agreement/detail?number={number}&isApp=1&entranceChannel=2");//三方商城返购物款规则
    public final static String CAR_DETAIL = ServerUrl.html5("car/detail");//车论详情
    public final static String CAR_COMPARISON = ServerUrl.html5("car/comparisons");//车型对比
    public final static String THREE_INVEST_INDEX = ServerUrl.html5("myInvest");//投资首页
    public final static String THREE_INVEST_ORDER = ServerUrl.html5("myInvest/order/list?from=1");//投资订单
    public final static String THREE_INVEST_EARNINGS = ServerUrl.html5("myInvest/income");//投资收益列表
    public final static String THREE_INVEST_AGGREMENT = ServerUrl.html5("aggrement?id=14");//汽车投资协议
    public final static String EARNING_MAIN_PAGER = ServerUrl.html5("playcoin");//赚玩币主页面
    /**
     * A fixed absolute address that does not follow the server environment or the life.server.url
     * override.
     */
    public final static String EARNING_CREDITS_GAME = "http://www.shandw.com/m/indexTemp/customindex.html";//赚积分游戏
    public final static String THREE_RECHARGE_HOME_INDEX = ServerUrl.html5("recharge/rechargeHome");//充值
    public final static String THREE_RECHARGE_PROTOCOL = ServerUrl.html5("cms-agreement/detail?number=ykczxy&isApp=1&entranceChannel=2");//充值协议
    public final static String THREE_RECHARGE_ORDER_LIST = ServerUrl.html5("recharge/myOrder?from={from}");//充值记录
    public final static String SHOP_SHALL_ELECTRIC = ServerUrl.html5("electric/shop?shopid={shopid}");//店铺首页
    public final static String SHOP_SHALL_SUPERMARKET = ServerUrl.html5("supermarket?shopid={shopid}");//超市专项
    public final static String MEMBER_GO_SHARE = ServerUrl.html5("toShare?shareCode={shareCode}");
    public final static String MEMBER_SHARE_REGISTER = ServerUrl.html5("share?shareCode={shareCode}");
    /**
     * Three %s slots filled positionally, as String.format would: share code, then goods id, then
     * mobile.
     */
    public static final String GOODS_SHARE_URL = ServerUrl.html5("shareDetail?shareCode=%s&id=%s&mobile=%s");//会员分享商品
    public static final String GOODS_SHARE_GZH_URL = ServerUrl.html5("shop/ongoods-dt?id=%s");//微信公众号
    /**
     * Not a web URL but a page path with no host. It is formatted with the goods id first and the
     * share code second, the reverse of GOODS_SHARE_URL's order.
     */
    public static final String GOODS_SHARE_MIN_URL = "pages/goods/detail/index?id=%s&shareCode=%s";//微信分享小程序
    public final static String MINE_OPEN_MERCHANT = ServerUrl.html5("downLoad");
    public final static String MINE_MY_SHARE_CODE = ServerUrl.html5("qrCode?shareCode={shareCode}");
    public final static String GOODS_REFUND_INSTRUCTIONS = ServerUrl.html5("goods/refundInstructions");
    public final static String HOME_ANNOUNCEMENT_DETAIL = ServerUrl.html5("notice/detail?from=1&id={announcementId}");
    /**
     * Holds the getter's value itself, with no path appended.
     */
    public final static String MINE_EXPERT_CODE = BaseUrlType.getTalentHtml5();
    public final static String MINE_STORE_MANAGER = ServerUrl.html5("ultraCode");
    public final static String MINE_MEMBER_RULE = ServerUrl.html5("member/rules");
    public final static String TAKINGCAR_ORDERLIST = ServerUrl.html5("takingCar/orderList");//出租车订单列表
    /**
     * These takingCar constants end with "?" so a query string can follow directly.
     * TAKINGCAR_ORDERLIST is the exception.
     */
    public final static String TAKINGCAR_ALLCARTYPE = ServerUrl.html5("takingCar/allCarType?");//出租车全部车型
    public final static String TAKINGCAR_MONEYDETAIL = ServerUrl.html5("takingCar/moneyDetail?");
    public final static String TAKINGCAR_CANCLERSASON = ServerUrl.html5("takingCar/cancelReason?");//退单原因
    public final static String TAKINGCAR_INVOICE = ServerUrl.html5("takingCar/invoice?");//发票
    public final static String TAKINGCAR_HISTORYDETAILS = ServerUrl.html5("takingCar/historyDetails?");//出租车历史记录详情

    /**
     * Three named placeholders, each a query value left in braces for substitution.
     */
    public final static String TAKINGCAR_CANCEL_ORDER = ServerUrl.html5("takingCar/cancelFee?taxis_order_sn={taxis_order_sn}&is_need_cancel_fee={is_need_cancel_fee}&short_name={short_name}");

    public final static String TAKINGCAR_CANCEL_ORDER_RULES = ServerUrl.html5("takingCar/cancelRules?type=1");
    /**
     * From here to SUPERMARKET the values have no host and need a base joined on before use.
     * THREE_MEDICAL is the exception, being absolute.
     */
    public static final String MINE_PLATFORM_DATA = "xbdata";//数据
    /**
     * Not final, so any code may reassign it at runtime. It also ignores the server environment
     * and keeps its own port.
     */
    public static String THREE_MEDICAL = "http://medical.partner.example:8080/";//医药
    public final static String MEDICINE_ORDER = "medicine/order";//医药订单
    public static final String MEDICAL_BEAUTY_ORDER = "medicalBeauty/orderList";//医美订单列表
    public static final String HEALTH_MERCHANTS = "healthmerchant/readagreement";//健康商户协议
    public static final String HOME_INCOME_TAX_WRITEINFO = "store/personincome/writeinfo";//个人所得税信息填写
    /**
     * Ends with "?" so a query can be appended, unlike the other relative paths in this group.
     */
    public static final String HOTEL_DETAIL = "hotel/statusDetail?";//酒店订单状态详情
    public static final String HOTEL_V2 = "hotel/myOrder";//酒店订单
    public static final String O2O_HOME = "o2o/home";//O2O首页
    public static final String O2O_DETAILS = "o2o/supermarketDetails";//O2O超市详情
    public static final String O2O_NOTDETAILS = "o2o/notsupermarketDetails";//O2O非超市详情
    public static final String O2O_ORDER = "o2o/order";//O2O订单
    public static final String SUPERMARKET = "supermarket/index";//超市首页
    public final static String SHARE_FRIEND_CIRCLE_QRCODE = ServerUrl.html5("shareDetail");//商品分享
    /**
     * The debt pages up to DEBT_INFO all end with "?" so query parameters can follow directly.
     */
    public final static String BROWSER_DEBT_v1 = ServerUrl.html5("wrDebtPersonHome?");//诉司平台
    public final static String BROWSER_DEBT_v2 = ServerUrl.html5("debtRelief/businessDesc?");//诉司平台
    public final static String BROWSER_DEBT_HOME = ServerUrl.html5("debtRelief/wrDebtPersonHome?");//诉司平台
    public final static String DEBT_ORDER_FINISH = ServerUrl.html5("agent/resultSignature?");
    public final static String DEBT_DEBTOR = ServerUrl.html5("debtor/detail?");
    public final static String DEBT_CREDITOR = ServerUrl.html5("creditor/detail?");
    public final static String DEBT_COMMISSION = ServerUrl.html5("agent/myCommission?");
    public final static String DEBT_INFO = ServerUrl.html5("agent/introduceMyself?");
    public final static String TAKE_TAXI_COMPLAINT = ServerUrl.html5("takingCar/complaint?id={id}");

    /**
     * Uses the canteen base, while the recharge and usage pages that follow use the H5 base, so
     * the three may sit on different hosts.
     */
    public final static String CARD_BAG = BaseUrlType.getCanteenHtml5() + "sharedHotel/cardHome?";//卡包
    public final static String CARD_BAG_RECHARGE = ServerUrl.html5("sharedHotel/cardRecharge?");//卡包充值
    public final static String CARD_BAG_USAGE = ServerUrl.html5("sharedHotel/usageRecord?");//卡包使用记录
    public final static String XIAOBAFUSHI = ServerUrl.html5("causelectric?");
    /**
     * XIAOBAZHUBAO and XIAOBAJIAJU hold the same URL.
     */
    public final static String XIAOBAZHUBAO = ServerUrl.html5("causesuper?");
    /**
     * shopid is fixed at 8 here, whereas THREEYEAR_SHOPPING ends with "?" for its own query.
     */
    public final static String THREEYEARHOME = ServerUrl.html5("thirdYear?shopid=8");//3年首页
    public final static String THREEYEAR_SHOPPING = ServerUrl.html5("thirdYear?");//3年购物
    public final static String XIAOBAJIAJU = ServerUrl.html5("causesuper?");//家具
    public final static String XIAOBAGROUP = ServerUrl.html5("xiaobaGroup/groupRule?type=1");//集团规则
    public final static String MERCHANTREGISTER = ServerUrl.html5("xiaobaGroup/groupRule?type=2");//商户注册协议
    public final static String THREE_MALL_SHARE_URL = ServerUrl.html5("thirdMall/downLoad?shortName={shortName}&goodsId={goodsId}&{member_id}&goodsMoney={goodsMoney}&goodsOriginalMoney={goodsOriginalMoney}&couponAmount={couponAmount}&mobile={mobile}&shareCode={shareCode}");//三方分享
    public final static String BROWSER_DUPPLY = ServerUrl.html5("purchaseSupplier/selectIndentity?");//供应商首页
    public final static String BROWSER_SUPPLIER = ServerUrl.html5("purchaseSupplier/index?");//供应商首页
    public final static String BROWSER_H5_THREE_YEAR_HEZUO = ServerUrl.html5("aggrement?number=xbsh_cgjjr");//供应商合作协议
    public final static String BROWSER_H5_THREE_YEAR_LOOK_AGREEMENT = ServerUrl.html5("purchaseSupplier/pdf?");//供应商查看协议
    public static final String TAKE_OUT_RULE_PAGE = ServerUrl.html5("takeOut/rebateExplain");//外卖返现规则页面
    public static final String THREE_MALL_SAVE_MONEY_STRATEGY = ServerUrl.html5("thirdMall/savingStrategy?name={name}");//淘宝节省购物款攻略
    public final static String CMS_NOTICE_DETAIL = ServerUrl.html5("cms-notice/detail?isApp=1&entranceChannel=2&id=");
    public final static String SHARED_POWER_PRODUCT_AGGREMENT = ServerUrl.html5("cms-agreement/detail?number=iot_power_user_xbcdyhfwxy&isApp=1&entranceChannel=2");//共享电产品
    public final static String PURCHASESUPPLIER_ORDER=ServerUrl.html5("purchaseSupplier/order");//我的订单
    public final static String EQUIPMENT_CLAIM_NO=ServerUrl.html5("equipment/index");//设备认领
    public final static String EQUIPMENT_CLAIM=ServerUrl.html5("equipment/my");//我的设备认领

    /**
     * The query isApp=1 is already part of the constant, so any further parameter must start with
     * "&".
     */
    public static final String HOTEL_BROKER = BaseUrlType.getShareHotelUrl() + "hotel/agentcenter/applyad?isApp=1";//酒店经纪人 broker 经纪人 店长
    public static final String MICRO_MERCHANT = BaseUrlType.getMicroMerchant() + "machines";//微商虚拟商品机器列表
    public static final String MICRO_RETAIL_MERCHANT = BaseUrlType.getRetailMerchant() + "operation/index";//微零售虚拟商品机器列表
    public static final String MICRO_RETAIL_MERCHANT_VENUE_LIST = BaseUrlType.getRetailMerchant() + "business/venue/equipment/list";//场地设备列表
    public static final String MICRO_RETAIL_MERCHANT_INVESTOR_LIST =  BaseUrlType.getRetailMerchant() + "business/investor/equipment/list";//投资人设备列表
    /**
     * Each groupbuy constant has one %s slot for the id. EQUIPMENT_EXPLAInN also carries a fixed
     * xb=1.
     */
    public static final String PINTUAN_GROPBUG_SHARE = ServerUrl.html5("groupbuy/share?id=%s");//拼团分享地址
    public static final String PINTUAN_GROUPBUG = ServerUrl.html5("groupbuy?id=%s");//拼团地址
    public static final String EQUIPMENT_EXPLAInN = ServerUrl.html5("groupbuy/explain?id=%s&xb=1");

    /**
     * Bare relative paths with no host; the first already carries its own query.
     */
    public static final String SHARED_POWER_SUBMIT_INDEX = "league?channel=3";//入驻设备页面
    public static final String SHARED_POWER_BUSINESS_INDEX = "business";//商户端主页
    public static final String SCANSTOREDETAIL = BaseUrlType.getCanteenHtml5() + "sharedHotel/scanstoreDetail";//二维码相对应的详情
    /**
     * Same URL as SHOP_HONGBAO_SHUOMING further down.
     */
    public static final String ENVELOPE =  ServerUrl.html5("cms-agreement/detail?number=GRHB&isApp=3");//红包领取分享

    public static final String THREE_YEAR_RULES = ServerUrl.html5("rules");//3年规则
    public static final String THIRDYEAR = ServerUrl.html5("shareThirdYear?shopid=8&show_title=false");//3年分享的url
    public static final String TUANQIANGGOU = ServerUrl.html5("grouprob");//团抢购

    public static final String TUANQIANGGOUYIBAOMING = ServerUrl.html5("grouprob/b/0");//团抢购列表已报名
    /**
     * The %s sits in the path, not the query, so the value goes between order/ and ?fromapp=1.
     */
    public static final String TUANORDERDETAIL = ServerUrl.html5("grouprob/order/%s?fromapp=1");//团抢购订单列表

    /**
     * The collection code, wallet and invoice constants join BaseUrlType bases without a separator
     * check, as noted at THREE_AIR_TICKET_LIST.
     */
    public static final String PAYMENT_CODE = BaseUrlType.getO2OUrl() + "collectioncode/index";//收款码
    public static final String PUBLIC_ACCOUNT =BaseUrlType.getWalletHtml5()+"publicb-acount";//公众账号
    public static final String PUBLIC_AGENT=BaseUrlType.getWalletHtml5()+"agent";//代理人
    public static final String BIND_ORDER=BaseUrlType.getWalletHtml5()+"bind-order";//绑定订单
    public static final String MY_CAR=BaseUrlType.getWalletHtml5()+"car";//我的车

    public final static String PERSONAL_AGREEMENT= ServerUrl.html5("cms-agreement/detail?number=grksxy&isApp=1&entranceChannel=2");//个人快速协议
    public static final String IMMEDIATELYPAY = BaseUrlType.getO2OUrl() + "o2o/order/immediatelyPay";//我的立即支付
    public static final String IMMEDIATELYPAY_INTEGRAL= BaseUrlType.getO2OUrl() + "o2o/order/integralPay";//我的立即支付   使用我的积分
    public static final String INVOICE_CENTER = BaseUrlType.getInvoiceHtml5() + "invoiceHeader/index";//发票
    public static final String ATTRACTIONS_TICKETS= ServerUrl.html5("tickets/ticketSharing?");//景点门票
    public static final String INVOICE_TITLE=BaseUrlType.getInvoiceHtml5() + "invoiceHeader/addInvoice";//发票抬头
    public static final String INTEGRA_PLAYCOIN_SHARE=ServerUrl.html5("playcoin/share");//赚玩币分享
    public static final String MINE_TEAM_SHUOMING =ServerUrl.html5("fansShow");//我的必学

    public static final String SHOP_HONGBAO_SHUOMING = ServerUrl.html5("cms-agreement/detail?number=GRHB&isApp=3");//阅读协议
    public final static String CAR_RENTAL =ServerUrl.html5("carRent/carList");//租车主页
    public final static String HOME_LUCKY =ServerUrl.html5("lucky");
    /**
     * {from} is left in braces for substitution, like the {from} in THREE_RECHARGE_ORDER_LIST.
     */
    public final static String MINE_MERCHANT_FLY =ServerUrl.html5("silverFly/index?from={from}");//商家天天返现
    public final static String MINE_HISTORY_ACCOUNT =ServerUrl.html5("history/index");//往期对账数据

    // Pages of the legacy screens. Those followed by "?..." or an id in their callers end
    // without a query; {mid} is replaced by the member id.
    public final static String HELP_CENTER = ServerUrl.html5("help/center");//帮助中心
    public final static String VIP_PRIVILEGE = ServerUrl.html5("vip/privilege");//会员特权
    /**
     * Differs from USER_PRIVACY_POLICY by lacking entranceChannel, so the two are distinct URLs
     * for the same agreement number.
     */
    public final static String PRIVACY_POLICY = ServerUrl.html5("cms-agreement/detail?number=pingtai_pingtai_yhysxy&isApp=1");//隐私政策
    public final static String BOSS_REGISTER = ServerUrl.html5("cms-agreement/detail?number=boss_register&isApp=1");//商家注册协议
    public final static String BANK_XIE_YI = ServerUrl.html5("cms-agreement/detail?number=bank_service&isApp=1");//银联用户服务协议
    public final static String FANLI_REWARD = ServerUrl.html5("fanli/reward");//返利攻略
    public final static String LI_POWER = ServerUrl.html5("plane/lithium");//锂电池及危险品须知
    public final static String PHENOMENON = ServerUrl.html5("plane/special-passenger");//特殊旅客购票须知
    public final static String TICKET_NOTES = ServerUrl.html5("plane/ticket-notes");//购票须知
    /**
     * QUESTION_4_AIRFARE and QUESTION_4_HOTEL share one page, told apart only by the module value.
     */
    public final static String QUESTION_4_AIRFARE = ServerUrl.html5("plane/problem?module=plane");//机票常见问题
    public final static String QUESTION_4_HOTEL = ServerUrl.html5("plane/problem?module=hotel");//酒店常见问题
    public final static String PRODUCT_DETAIL = ServerUrl.html5("goods/detail");//商品详情
    public final static String JIFEN_PRODUCT_DETAIL = ServerUrl.html5("credits/goods/detail");//积分商品详情
    public final static String CAR_PK_URL = ServerUrl.html5("car/pk");//车型PK
    public final static String OIL_CARD_EXPLAIN = ServerUrl.html5("oilcard/explain");//油卡说明
    public final static String LIFE_STORE_APP = ServerUrl.html5("store/app");//生活商家APP
    public final static String SYSTEM_NOTICE_LIST = ServerUrl.html5("notice");//系统公告列表
    public final static String TASH_SIGNIN_RULE = ServerUrl.html5("task/signin-rule");//签到规则
    public final static String HALF_BUY_DETAIL = ServerUrl.html5("half-buy/detail");//半价购详情
    public final static String HALF_BUY_PROTOCOL = ServerUrl.html5("half-buy/protocol");//半价购协议
    public final static String WEEK_RANK = ServerUrl.html5("team/week-rank");//周排行
    public final static String WEEK_RANK_RULE = ServerUrl.html5("team/week-rank/rule");//周排行规则
    public final static String HISTORY_WEEK_RANK = ServerUrl.html5("team/week-rank/history");//历史周排行
    public final static String HISTORY_WEEK_RANK_SHARE = ServerUrl.html5("team/week-rank/history/share");//历史周排行分享
    public final static String MY_INVEST_INDEX = ServerUrl.html5("myInvest?mid={mid}");//我的投资
    public final static String MY_INVEST_DETAIL = ServerUrl.html5("myInvest/detail");//投资详情
    /**
     * Ends with "id=", so the agreement id is appended directly after it.
     */
    public final static String INVEST_AGREEMENT = ServerUrl.html5("myInvest/agreement?id=");//投资协议
    public final static String DOUBLE_ELEVEN_MIN_11 = ServerUrl.html5("special/double-eleven/11");//双十一会场
    /**
     * The two double-eleven pages differ only in their last path segment, 11 versus 111.
     */
    public final static String DOUBLE_ELEVEN_MIN_111 = ServerUrl.html5("special/double-eleven/111");//双十一会场
    public final static String DOUBLE_ELEVEN_SHARE_URL = ServerUrl.html5("special/double-eleven/share");//双十一分享
    public final static String SPECIAL_SUPER_MARKET = ServerUrl.html5("special/super-market");//超市专题
    public final static String SPECIAL_AGENCY = ServerUrl.html5("special/agency");//代理专题
    public final static String SPECIAL_REAL_ESTATE = ServerUrl.html5("special/real-estate");//地产专题
    public final static String SPECIAL_BEAUTY_FAIR = ServerUrl.html5("special/beauty-fair");//美妆节
    public final static String SPECIAL_BEAUTY_FAIR_SHARE = ServerUrl.html5("special/beauty-fair/share");//美妆节分享
    public final static String SPECIAL_CAR = ServerUrl.html5("special/car");//汽车专题
    public final static String SPECIAL_CAR_2 = ServerUrl.html5("special/car2");//汽车专题
    public final static String SPECIAL_CAR_SHARE = ServerUrl.html5("special/car/share");//汽车专题分享
    public final static String SPECIAL_CAR_CROSS_YEAR = ServerUrl.html5("special/car-cross-year");//跨年购车
    public final static String SPECIAL_CAR_CROSS_YEAR_SHARE = ServerUrl.html5("special/car-cross-year/share");//跨年购车分享
    public final static String SPECIAL_GOLDEN_AUTUMN = ServerUrl.html5("special/golden-autumn");//金秋专题
    public final static String SPECIAL_GOLDEN_AUTUMN_SHARE = ServerUrl.html5("special/golden-autumn/share");//金秋专题分享
    public final static String SPECIAL_MAGPIE = ServerUrl.html5("special/magpie");//七夕专题
    public final static String SPECIAL_MAGPIE_SHARE = ServerUrl.html5("special/magpie/share");//七夕专题分享
    /**
     * The christmas index and rank pages take {mid}, while the share page takes none.
     */
    public final static String SPECIAL_CHRISTMAS_NEW_YEARS_DAY_INDEX = ServerUrl.html5("special/christmas?mid={mid}");//双旦活动
    public final static String SPECIAL_CHRISTMAS_NEW_YEARS_DAY_RANK = ServerUrl.html5("special/christmas/rank?mid={mid}");//双旦排行
    public final static String SPECIAL_CHRISTMAS_NEW_YEARS_DAY_SHARE = ServerUrl.html5("special/christmas/share");//双旦分享
}
