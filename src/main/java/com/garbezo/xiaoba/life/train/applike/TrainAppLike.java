/*
 * Hooks the train module into the component framework's lifecycle: onCreate makes its UI routes
 * and ticket service reachable through the routers, and onStop withdraws both again.
 */
package com.garbezo.xiaoba.life.train.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.train.serviceimpl.TrainTicketImpl;

public class TrainAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        // onStop unregisters this same "train" host string, so both calls must keep the same
        // value.
        UIRouter.getInstance().registerUI("train");
        Router.getInstance().addService(RouterService.TRAIN_TICKET, new TrainTicketImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("train");
        // Removes the service by the same RouterService key used in onCreate.
        Router.getInstance().removeService(RouterService.TRAIN_TICKET);
    }
}
