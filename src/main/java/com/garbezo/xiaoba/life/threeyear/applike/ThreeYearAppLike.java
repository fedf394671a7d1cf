/*
 * Registers the "threeyear" UI group with the component router when the module starts, and
 * unregisters it with the same key when the module stops.
 */
package com.garbezo.xiaoba.life.threeyear.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class ThreeYearAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        // A failed registration is only logged, so startup continues without these routes.
        try {
            UIRouter.getInstance().registerUI("threeyear");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("threeyear");
    }
}
