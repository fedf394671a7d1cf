/*
 * Registers the "mine" UI host and two services with the component router when the module is
 * created, and removes the same three entries on stop. The keys passed to removeService must match
 * those used in addService, or the service stays registered after onStop.
 */
package com.garbezo.xiaoba.life.mine.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.mine.serviceimpl.MineAddressServiceImpl;
import com.garbezo.xiaoba.life.mine.serviceimpl.MineServiceImpl;

public class MineApplike implements IApplicationLike {


    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("mine");
        Router.getInstance().addService("component_service_mine", new MineServiceImpl());
        Router.getInstance().addService(RouterService.MINE_ADDRESS, new MineAddressServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("mine");
        Router.getInstance().removeService("component_service_mine");
        Router.getInstance().removeService(RouterService.MINE_ADDRESS);

    }
}
