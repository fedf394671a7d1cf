/*
 * Acts as the component lifecycle hook for this module. It registers the "pintuan" UI host with
 * UIRouter in onCreate and unregisters it in onStop, so both calls must use the same string.
 */
package com.garbezo.xiaoba.life.pintuan.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class PinTuanAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("pintuan");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("pintuan");
    }
}
