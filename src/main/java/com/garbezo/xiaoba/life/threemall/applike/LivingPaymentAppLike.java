/*
 * Registers the "livingpayment" host with the shared UIRouter on create and unregisters that same
 * host on stop; both strings must match.
 */
package com.garbezo.xiaoba.life.threemall.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class LivingPaymentAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("livingpayment");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("livingpayment");
    }
}
