/*
 * Plugs the call module into the component router. onCreate registers the module's UI routes under
 * the name call and adds a CallIntegralImpl as the CALL_INTEGRAL service. onStop removes both the
 * routes and the service, so the two methods work as a pair.
 */
package com.garbezo.xiaoba.life.call.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.call.serviceimpl.CallIntegralImpl;
import com.garbezo.xiaoba.life.component.config.RouterService;

public class TakeTaxiAppLike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        uiRouter.registerUI("call");
        Router.getInstance().addService(RouterService.CALL_INTEGRAL, new CallIntegralImpl());
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("call");
        Router.getInstance().removeService(RouterService.CALL_INTEGRAL);
    }
}
