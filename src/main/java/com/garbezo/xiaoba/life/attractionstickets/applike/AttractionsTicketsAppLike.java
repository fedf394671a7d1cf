/*
 * Registers the attractions tickets module with the component router when it starts and removes
 * those registrations when it stops. There are two: a UI route under the name
 * "attractionstickets", and a service under RouterService.ATTRACTIONS_TICKETS backed by a new
 * AttractionsTicketsImpl.
 */
package com.garbezo.xiaoba.life.attractionstickets.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.attractionstickets.serviceimpl.AttractionsTicketsImpl;
import com.garbezo.xiaoba.life.component.config.RouterService;

/**
 * 景区门票的注册服务
 * 1 注册UI路由
 * 2 注册Service路由
 */

public class AttractionsTicketsAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        // Registering the UI route under this name must match the name unregistered in onStop.
        UIRouter.getInstance().registerUI("attractionstickets");//UI Router
        //Service Router
        Router.getInstance().addService(RouterService.ATTRACTIONS_TICKETS,
                new AttractionsTicketsImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("attractionstickets");//UI Router
        // Removing by the same key as onCreate is what takes the service out of the router.
        Router.getInstance().removeService(RouterService.ATTRACTIONS_TICKETS);
    }
}
