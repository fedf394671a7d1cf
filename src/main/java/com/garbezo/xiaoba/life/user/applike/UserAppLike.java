/*
 * Hooks the user component into the component router: onCreate registers the "user" UI host and
 * adds a UserServiceImpl under RouterService.USER, and onStop calls unregisterUI and removeService
 * with those same keys.
 */
package com.garbezo.xiaoba.life.user.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.user.serviceimpl.UserServiceImpl;

public class UserAppLike implements IApplicationLike {


    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("user");
        Router.getInstance().addService(RouterService.USER, new UserServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("user");
        Router.getInstance().removeService(RouterService.USER);
    }

}
