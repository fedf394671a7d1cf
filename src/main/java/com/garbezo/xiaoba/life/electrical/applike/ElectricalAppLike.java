/*
 * Registers the "electrical" UI with the shared UIRouter when the component is created, and
 * unregisters the same name when it stops.
 */
package com.garbezo.xiaoba.life.electrical.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class ElectricalAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("electrical");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("electrical");
    }
}
