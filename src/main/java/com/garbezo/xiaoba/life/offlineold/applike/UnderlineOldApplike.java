/*
 * Hooks this component into the app's lifecycle: onCreate registers the "offline" UI host with the
 * shared UIRouter and publishes an UnderlineOldServiceImpl under "component_service_underline" in
 * Router. onStop removes both by the same keys, so each pair of strings must stay identical.
 */
package com.garbezo.xiaoba.life.offlineold.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.offlineold.serviceimpl.UnderlineOldServiceImpl;

public class UnderlineOldApplike implements IApplicationLike {
    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        uiRouter.registerUI("offline");
        Router.getInstance().addService("component_service_underline", new UnderlineOldServiceImpl());
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("offline");
        Router.getInstance().removeService("component_service_underline");
    }
}
