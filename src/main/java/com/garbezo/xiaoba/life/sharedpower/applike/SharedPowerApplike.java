/*
 * Hooks this module into the component routers: onCreate registers the "shared_power" UI host and
 * a new SharedPowerServiceImpl under RouterService.SHARED_POWER, and onStop removes both again
 * using the same keys.
 */
package com.garbezo.xiaoba.life.sharedpower.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.sharedpower.serviceimpl.SharedPowerServiceImpl;

public class SharedPowerApplike implements IApplicationLike {
    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        uiRouter.registerUI("shared_power");
        Router.getInstance().addService(RouterService.SHARED_POWER, new SharedPowerServiceImpl());
    }

    @Override
    public void onStop() {
        // The host string and service key here must match those used in onCreate, or the earlier
        // entries stay registered.
        uiRouter.unregisterUI("shared_power");
        Router.getInstance().removeService(RouterService.SHARED_POWER);
    }
}
