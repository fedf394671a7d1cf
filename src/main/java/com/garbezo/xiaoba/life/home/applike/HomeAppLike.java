/*
 * Registers the "home" UI route and a HomeServiceImpl under the key "component_service_home" when
 * the component starts, and removes both again when it stops.
 */
package com.garbezo.xiaoba.life.home.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.home.serviceimpl.HomeServiceImpl;

/**
 * 首页组件
 */
public class HomeAppLike implements IApplicationLike{

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("home");
        Router.getInstance().addService("component_service_home", new HomeServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("home");
        // This key has to match the one used in onCreate exactly, or the service stays registered
        // after the component stops.
        Router.getInstance().removeService("component_service_home");
    }
}
