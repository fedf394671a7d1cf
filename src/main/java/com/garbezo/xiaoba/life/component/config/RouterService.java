/*
 * Keys that identify cross-module services. Most keys are the fully qualified name of a service
 * interface, computed by getName() when this class initialises, so a rename or package move of
 * that interface changes the key with it. HOME, MINE, EARNING, SHOP_CART and UNDERLINE are fixed
 * literals instead. The getName() keys are not compile-time constants, so callers read them at run
 * time, while the five literals are inlined into callers when compiled.
 */
package com.garbezo.xiaoba.life.component.config;

import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.IAirplaneService;
import com.garbezo.xiaoba.life.component.service.IAppletsService;
import com.garbezo.xiaoba.life.component.service.IAttractionsTicketsService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.service.ICallIntegralService;
import com.garbezo.xiaoba.life.component.service.IFlutterService;
import com.garbezo.xiaoba.life.component.service.IGeTuiService;
import com.garbezo.xiaoba.life.component.service.IGoodsService;
import com.garbezo.xiaoba.life.component.service.IImagePickerService;
import com.garbezo.xiaoba.life.component.service.IInvoiceService;
import com.garbezo.xiaoba.life.component.service.IJiGuangService;
import com.garbezo.xiaoba.life.component.service.ILiveStreamService;
import com.garbezo.xiaoba.life.component.service.IMChatService;
import com.garbezo.xiaoba.life.component.service.IMapService;
import com.garbezo.xiaoba.life.component.service.IMineAddressService;
import com.garbezo.xiaoba.life.component.service.IPayService;
import com.garbezo.xiaoba.life.component.service.IShareService;
import com.garbezo.xiaoba.life.component.service.ISharedPowerService;
import com.garbezo.xiaoba.life.component.service.IShoppingConfigService;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.component.service.IThreeMallService;
import com.garbezo.xiaoba.life.component.service.ITrainTicketService;
import com.garbezo.xiaoba.life.component.service.IUserService;
import com.garbezo.xiaoba.life.component.service.IZxingService;
import com.garbezo.xiaoba.life.component.service.YLFaceService;

/**
 * 服务路由前缀
 */
public class RouterService {

    /**
     * HOME and MINE are fixed "component_service_" literals, so they stay the same even if a
     * service interface is moved.
     */
    public static final String HOME = "component_service_home";

    public static final String MINE = "component_service_mine";

    /**
     * getName() runs at class initialization, giving
     * "com.garbezo.xiaoba.life.component.service.IBrowserService" here.
     */
    public static final String BROWSER = IBrowserService.class.getName();

    public static final String USER = IUserService.class.getName();

    public static final String GOODS = IGoodsService.class.getName();

    public static final String PAY = IPayService.class.getName();

    public static final String AIRPLANE = IAirplaneService.class.getName();

    public static final String INVOICE = IInvoiceService.class.getName();

    /**
     * EARNING is a literal like HOME, not derived from any interface.
     */
    public static final String EARNING = "component_service_earning";

    public static final String MINE_ADDRESS = IMineAddressService.class.getName();

    public static final String IMAGEPICKER = IImagePickerService.class.getName();

    /**
     * SHARE_STATSTICS is keyed by IShareService's full name; the constant name and interface name
     * differ.
     */
    public static final String SHARE_STATSTICS = IShareService.class.getName();

    public static final String ZXING_LIB = IZxingService.class.getName();

    public static final String MAP_SERVICE = IMapService.class.getName();

    public static final String IM_SERVICE = IMChatService.class.getName();

    public static final String GETUI_SERVICE = IGeTuiService.class.getName();

    public static final String SHOPPING_SERVICE = IShoppingConfigService.class.getName();

    /**
     * SHOP_CART and UNDERLINE are literals too; changing one requires recompiling callers, since
     * they are inlined.
     */
    public static final String SHOP_CART = "component_service_shop_cart";

    public static final String UNDERLINE = "component_service_underline";

    public static final String TAKE_TAXI = ITakeTaxiService.class.getName();

    public static final String ADVERTISEMENT = IAdvertiseService.class.getName();

    /**
     * YINLIANFACE uses YLFaceService, which has no leading I; the key is still that type's full
     * name.
     */
    public static final String YINLIANFACE = YLFaceService.class.getName();

    public static final String CALL_INTEGRAL = ICallIntegralService.class.getName();

    public static final String JIGUANG_SERVICE = IJiGuangService.class.getName();

    public static final String THREE_MALL_SERVICE = IThreeMallService.class.getName();

    public static final String SHARED_POWER = ISharedPowerService.class.getName();

    public static final String FLUTTER = IFlutterService.class.getName();

    public static final String APPLETS= IAppletsService.class.getName();

    public static final String TRAIN_TICKET= ITrainTicketService.class.getName();

    /**
     * MI_PUSH is built from IFlutterService, so it holds exactly the same string as FLUTTER and
     * the two compare equal.
     */
    public static final String MI_PUSH= IFlutterService.class.getName();

    public static final String ATTRACTIONS_TICKETS= IAttractionsTicketsService.class.getName();

    public static final String LIVE_STREAM= ILiveStreamService.class.getName();



}
