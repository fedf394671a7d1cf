package com.garbezo.xiaoba.life.onlineshopping.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.onlineshopping.serviceimpl.ShoppingConfigServiceImpl;

/**
 * Entry point of the online shopping component: registers its "ol" UI routes (JD and Taobao
 * pages, order lists and the shopping home) and the JD shopping service while the component is
 * loaded.
 */
public class OnlineShoppingApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("ol");
        Router.getInstance().addService(RouterService.SHOPPING_SERVICE, new ShoppingConfigServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("ol");
        Router.getInstance().removeService(RouterService.SHOPPING_SERVICE);
    }
}
