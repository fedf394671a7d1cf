/*
 * Static facade over the component registered under RouterService.SHARED_POWER. Each method looks
 * the service up, casts it to ISharedPowerService and forwards its arguments, and does nothing
 * when no service is registered. Lookups are not cached, so every call sees the current
 * registration.
 */
package com.garbezo.xiaoba.life.component.util;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ISharedPowerService;

/**
 * 共享动力服务
 */
public class SharedPowerServiceUtils {

    /**
     * share power to pay
     */
    public static void getToPay(BaseActivity activity) {
        Object object = Router.getInstance().getService(RouterService.SHARED_POWER);
        if (object != null) {
            ISharedPowerService sharedPowerService = (ISharedPowerService) object;
            sharedPowerService.getToPay(activity);
        }

    }

    /**
     * Forwards the order number to the service's initPushRefresh. Unlike the other methods it
     * needs no activity.
     */
    public static void getPushRefresh(String orderSn) {
        Object object = Router.getInstance().getService(RouterService.SHARED_POWER);
        if (object != null) {
            ISharedPowerService sharedPowerService = (ISharedPowerService) object;
            sharedPowerService.initPushRefresh(orderSn);
        }

    }


    /**
     * to share power
     */
    public static void goSharedPowerHome(BaseActivity activity) {
        Object object = Router.getInstance().getService(RouterService.SHARED_POWER);
        if (object != null) {
            ISharedPowerService sharedPowerService = (ISharedPowerService) object;
            sharedPowerService.goSharedPowerHome(activity);
        }

    }
    /**
     * to share power details
     */
    public static void goSharedPowerDetails(BaseActivity activity,String data) {
        // The data string is passed through untouched, and any parsing of it happens inside the
        // service.
        Object object = Router.getInstance().getService(RouterService.SHARED_POWER);
        if (object != null) {
            ISharedPowerService sharedPowerService = (ISharedPowerService) object;
            sharedPowerService.goSharedPowerDetails(activity,data);
        }

    }
}
