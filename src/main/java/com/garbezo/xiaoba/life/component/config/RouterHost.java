/*
 * String constants naming each module's route host, so the same literal is written in one place.
 * Values are short lowercase words that mostly match the constant name. Because each is a static
 * final String literal, Java inlines it into the class files of callers at compile time, so
 * changing a value means rebuilding every module that reads it, or the old string stays in use
 * there.
 */
package com.garbezo.xiaoba.life.component.config;

/**
 * 模块路由前缀
 */
public class RouterHost {

    public static final String HOME = "home";

    public static final String USER = "user";

    public static final String MINE = "mine";

    public static final String BUSINESS = "business";

    public static final String TAKETAXI = "taketaxi";

    public static final String SUPERMARKET = "supermarket";

    public static final String SETTING = "setting";

    public static final String SHARE = "share";

    public static final String BROWSER = "browser";

    public static final String GOODS = "goods";

    public static final String PAY = "pay";

    public static final String AIRPLANE = "airplane";

    public static final String TRAIN = "train";

    public static final String INVESTMENT = "investment";

    /**
     * ONLINE_SHOPPING holds the short form "ol", not its constant name, so a host typed by hand
     * must match this literal.
     */
    public static final String ONLINE_SHOPPING = "ol";

    public static final String INVOICE = "invoice";

    public static final String EARNING = "earning";

    public static final String ASSETS = "assets";

    public static final String ADVERTISE = "advertise";

    public static final String IMAGEPICKER = "imagepicker";

    public static final String QRCODE = "qrcode";  //二维码

    public static final String HOTEL = "hotel"; //酒店

    public static final String HOUSE = "house";

    public static final String INTEGRAL = "integral";  //积分产品

    public static final String ATTRACTIONS_TICKETS = "attractionstickets";  //门票

    public static final String MESSAGE = "message";        //消息中心

    public static final String MAP = "map";        //地图

    public static final String IM = "im";        //IM

    public static final String CAR = "car";        //买车

    public static final String CALL_INTEGRAL = "call";        //呼叫积分

    public static final String JIGUANG = "jiguang";   //极光

    public static final String GETUI = "getui";   //个推

    /**
     * UNDERLINE maps to "offline"; name and value differ, so search for the value when tracing a
     * route.
     */
    public static final String UNDERLINE = "offline";   //线下

    public static final String SHOP_CART = "shopcart";//购物车

    public static final String THREE_MALL = "threemall";

    /**
     * SHARED_POWER, LIVE_STREAM and RECHARGE_CENTER keep underscores in their values, unlike hosts
     * such as "takeout" or "livingpayment".
     */
    public static final String SHARED_POWER = "shared_power";//共享电器

    public static final String FLUTTER = "flutter";

    public static final String APPLETS = "applets";   //小程序

    /**
     * THREE_YRAE is spelled as it stands; its value is "threeyear".
     */
    public static final String THREE_YRAE = "threeyear";   //中心会员权益

    public static final String LIVE_STREAM = "live_stream";   //直播

    public static final String RECHARGE_CENTER = "recharge_center";   //充值中心

    public static final String LIVING_PAYMENT= "livingpayment";   //生活缴费

    public static final String TAKE_OUT = "takeout";   //外卖

    public static final String PINTUAN = "pintuan";  //拼团

    public static final String ELECTRICAL = "electrical";  //电费

}
