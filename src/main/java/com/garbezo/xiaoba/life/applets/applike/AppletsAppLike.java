/*
 * Registers the applets module with the component framework: onCreate registers the "applets" UI
 * host and adds an IAppletsServiceImpl under RouterService.APPLETS, and onStop removes both, so
 * they exist only between those calls.
 */
package com.garbezo.xiaoba.life.applets.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.applets.service.IAppletsServiceImpl;
import com.garbezo.xiaoba.life.component.config.RouterService;

public class AppletsAppLike implements IApplicationLike {

    @Override
    public void onCreate(){
        UIRouter.getInstance().registerUI("applets");
        Router.getInstance().addService(RouterService.APPLETS, new IAppletsServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("applets");
        Router.getInstance().removeService(RouterService.APPLETS);
    }
}
