/*
 * Registers the taxi module with the component router when it starts and undoes that when it
 * stops. onCreate registers the "taketaxi" UI host and a TakeTaxiImpl under
 * RouterService.TAKE_TAXI, and onStop removes both using the same two keys, so changing one key
 * means changing it in both methods.
 */
package com.garbezo.xiaoba.life.take.taxi.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.take.taxi.serviceimpl.TakeTaxiImpl;

public class TakeTaxiApplike implements IApplicationLike {
    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        uiRouter.registerUI("taketaxi");
        Router.getInstance().addService(RouterService.TAKE_TAXI, new TakeTaxiImpl());
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("taketaxi");
        Router.getInstance().removeService(RouterService.TAKE_TAXI);
    }
}
