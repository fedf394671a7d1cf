/*
 * Registers the earning component when it is created and undoes it when it stops: UIRouter gets
 * the "earning" UI host and Router gets a new EarningServiceImpl under
 * "component_service_earning". onStop must remove exactly these two keys.
 */
package com.garbezo.xiaoba.life.earning.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.earning.serviceimpl.EarningServiceImpl;

public class EarningAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("earning");
        Router.getInstance().addService("component_service_earning",new EarningServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("earning");
        Router.getInstance().removeService("component_service_earning");
    }
}
