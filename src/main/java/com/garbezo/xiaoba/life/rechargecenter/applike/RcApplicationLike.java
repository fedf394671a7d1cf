/*
 * Registers the recharge_center UI key with UIRouter when the component is created and unregisters
 * it on stop, so both calls must use the same key string.
 */
package com.garbezo.xiaoba.life.rechargecenter.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class RcApplicationLike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("recharge_center");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("recharge_center");
    }


}
