/*
 * Plugs the shopcart component into the component router: onCreate registers the shopcart UI host
 * and publishes a ShopCartServiceImpl under component_service_shop_cart, and onStop undoes both in
 * the same order.
 */
package com.garbezo.xiaoba.life.shopcart.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.shopcart.serviceimpl.ShopCartServiceImpl;

public class ShopcartApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        uiRouter.registerUI("shopcart");
        // onStop removes the service by this same key string, so the two literals must change
        // together.
        Router.getInstance().addService("component_service_shop_cart", new ShopCartServiceImpl());
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("shopcart");
        Router.getInstance().removeService("component_service_shop_cart");
    }
}
