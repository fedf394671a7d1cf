/*
 * Static entry points into the applet component that need no compile-time dependency on it. Every
 * method asks the component router for the object registered under RouterService.APPLETS, casts it
 * to IAppletsService and forwards its arguments unchanged. When the lookup yields null, each call
 * does nothing, and getRecentAppletsContainer returns null, so callers must cope with nothing
 * happening. No state is kept between calls, and the service is looked up afresh each time, so
 * each call acts on whatever the router holds at that moment.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAppletsService;

/**
 * Holds only static methods and no fields, so callers never need an instance.
 */
public class AppletsUtils {
    // 打开小程序
    public static void startAppletsPage(Activity context,
                                        String jsTag,
                                        String url,
                                        String title) {
        // The lookup is repeated inside each method rather than cached, so nothing in this class
        // holds a reference to the service between calls.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        // A null result skips the call silently, and the caller gets no signal; the cast below
        // would throw ClassCastException if the router returned an object of another type.
        if (object != null) {
            ((IAppletsService) object).startAppletsPage(context, jsTag, url, title);
        }
    }

    // 显示最近使用的小程序
    public static void startRecent(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startRecentApplets(context);
        }
    }

    // 调用某个小程序的js方法
    public static void startJsCall(String jsTag, String jsCallString) {
        // Needs no Activity, because the call is addressed by jsTag alone; jsCallString is passed
        // as-is, with no validation or escaping here.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startJsCall(jsTag, jsCallString);
        }
    }

    /**
     * 在线开店 订单列表
     *
     * @param context
     */
    public static void startOnlineOrderList(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineOrderList(context);
        }
    }

    /**
     * 在线开店 合并支付 订单详情页
     *
     * @param context
     */
    public static void startOnlineOrderDetails(Activity context, String order_id, String ver_id) {
        // order_id and ver_id are forwarded untouched; null or empty values are not checked here
        // and reach the service as given.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineOrderDetails(context, order_id, ver_id);
        }
    }
    /**
     * 在线开店 首页
     *
     * @param context
     */
    public static void startOnlineHome(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineHome(context);
        }
    }

    /**
     * 在线开店 售后列表页
     *
     * @param context
     */
    public static void startOnlineSaleList(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineSaleList(context);
        }
    }

    /**
     * 在线开店 售后详情
     *
     * @param context
     * @param refund_id
     * @param goods_id
     */
    public static void startOnlineSaleDetail(Activity context, String refund_id, String goods_id) {
        // refund_id and goods_id are passed in this order to match the service method's
        // parameters; since both are String, swapping them would not be caught by the compiler.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineSaleDetail(context, refund_id, goods_id);
        }
    }

    /***
     * 在线开店 根据退款单号 跳转售后详情
     * @param context
     * @param refund_sn
     */
    public static void startOnlineSaleDetailForRefundSn(Activity context, String refund_sn) {
        // Addresses the after-sale detail by refund_sn alone, instead of the refund_id and
        // goods_id pair used by startOnlineSaleDetail.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineSaleDetailForRefundSn(context, refund_sn);
        }
    }

    /**
     * 在线开店 商城列表页
     *
     * @param context
     */
    public static void startOnlineMallList(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineMallList(context);
        }
    }

    /**
     * 在线开店 商户信息
     *
     * @param context
     */
    public static void startOnlineShopInfo(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineShopInfo(context);
        }
    }

    /**
     * 在线开店 商家退货地址管理
     *
     * @param context
     */
    public static void startOnlineReturnAddress(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOnlineReturnAddress(context);
        }
    }

    /**
     * 线下开店 首页
     *
     * @param context
     */
    public static void startOfflineHome(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOfflineHome(context);
        }
    }

    /**
     * 线下开店 核销员-核销页
     *
     * @param context
     */
    public static void startOfflineVerification(Activity context, String order_id) {
        // order_id is passed straight through; this method and startOfflineSupermarket have the
        // same signature and differ only in which service method they call.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOfflineVerification(context, order_id);
        }
    }

    /**
     * 线下开店 商家核销订单页
     *
     * @param context
     */
    public static void startOfflineSupermarket(Activity context, String order_id) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startOfflineSupermarket(context, order_id);
        }
    }

    /**
     * 店铺首页
     * @param context
     */
    public static void startStoreHome(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startStoreHome(context);
        }
    }

    /**
     * 微商家首页
     * @param context
     */
    public static void startMicroShopHome(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startMicroShopHome(context);
        }
    }

    /**
     * 健康店首页
     * @param context
     */
    public static void startHealthShopHome(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startHealthShopHome(context);
        }
    }

    /**
     * 普通社区
     * @param context
     */
    public static void startCommunityCenter(Activity context) {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).startCommunityCenter(context);
        }
    }
    /**
     * 关闭指定小程序
     *
     * @param js_tag
     */
    public static void finishApplets(String js_tag) {
        // js_tag is forwarded unchanged, and no check is made here that a matching applet is open.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).finishApplets(js_tag);
        }
    }

    /**
     * 关闭所有小程序
     *
     */
    public static void finishAllApplets() {
        // Takes no arguments, and this class keeps no record of open applets; deciding what to
        // close is left entirely to the service.
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).finishAllApplets();
        }
    }

    /**
     * hideRecentApplets and finishRecentApplets below are separate service calls; this class
     * neither orders them nor records which one ran last.
     */
    public static void hideRecentApplets() {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).hideRecentApplets();
        }
    }

    public static void finishRecentApplets() {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            ((IAppletsService) object).finishRecentApplets();
        }
    }

    /**
     * The only method with a return value, and so the only one where a missing service is visible
     * to the caller.
     */
    public static Activity getRecentAppletsContainer() {
        Object object = Router.getInstance().getService(RouterService.APPLETS);
        if (object != null) {
            // The service's result is returned unchanged, including null.
            return ((IAppletsService) object).getRecentAppletsContainer();
        }
        // Reached only when the lookup fails; callers cannot tell this null apart from a null
        // returned by the service.
        return null;
    }
}
