/*
 * Ties the business module's UI routes to the component lifecycle. onCreate registers the name
 * "business" with UIRouter and onStop unregisters it, so the two strings must match.
 */
package com.garbezo.xiaoba.life.business.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class BusinessAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("business");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("business");
    }
}
