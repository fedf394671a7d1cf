/*
 * Ties the integral component's lifecycle to the UI router. onCreate registers the "integral" UI
 * host and onStop unregisters it, using the router singleton captured when the instance is built.
 */
package com.garbezo.xiaoba.life.integral.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class IntegralApplike implements IApplicationLike {
    UIRouter uiRouter = UIRouter.getInstance();

    public IntegralApplike() {
    }

    @Override
    public void onCreate() {
        uiRouter.registerUI("integral");
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("integral");
    }
}
