/*
 * Registers the "supermarket" UI with the shared UIRouter when the component is created, and
 * unregisters the same name when it stops, so the two strings must stay equal.
 */
package com.garbezo.xiaoba.life.supermarket.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class SupermarketApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();

    @Override
    public void onCreate() {
        uiRouter.registerUI("supermarket");
    }


    @Override
    public void onStop() {
        uiRouter.unregisterUI("supermarket");
    }
}
