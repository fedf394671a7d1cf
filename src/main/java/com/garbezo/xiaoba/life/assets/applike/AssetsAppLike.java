/*
 * Registers the "assets" route host with UIRouter when the component is created and unregisters it
 * on stop, so both calls must use the same name.
 */
package com.garbezo.xiaoba.life.assets.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class AssetsAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("assets");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("assets");
    }

}
