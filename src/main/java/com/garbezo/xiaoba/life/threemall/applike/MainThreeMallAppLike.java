/*
 * Registers the "threemall" UI host and a ThreeMallImpl service with the component routers on
 * create. On stop it undoes both, using the same host name and the same RouterService key.
 */
package com.garbezo.xiaoba.life.threemall.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.threemall.serviceimpl.ThreeMallImpl;

public class MainThreeMallAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("threemall");
        // service 子模块的初始化、服务的注册
        Router.getInstance().addService(RouterService.THREE_MALL_SERVICE, new ThreeMallImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("threemall");
        // Must use the same THREE_MALL_SERVICE key as addService in onCreate, so that registration
        // and removal stay paired.
        Router.getInstance().removeService(RouterService.THREE_MALL_SERVICE);
    }
}
