/*
 * Plugs the map component into the component framework. On create it registers the "map" UI host
 * and publishes a MapServiceImpl under RouterService.MAP_SERVICE. On stop it removes both, so the
 * two callbacks work as a matched pair.
 */
package com.garbezo.xiaoba.life.map.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.map.serviceimpl.MapServiceImpl;

public class MapApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        uiRouter.registerUI("map");
        Router.getInstance().addService(RouterService.MAP_SERVICE, new MapServiceImpl());
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("map");
        Router.getInstance().removeService(RouterService.MAP_SERVICE);
    }
}
