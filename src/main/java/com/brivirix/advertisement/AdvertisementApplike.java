/*
 * Entry point of the advertising component. onCreate registers the "advertise" UI route and
 * publishes an AdvertiseImpl under RouterService.ADVERTISEMENT, and onStop removes both. Other
 * modules can therefore reach the advertising service only between those two calls.
 */
package com.brivirix.advertisement;

import android.content.Context;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.component.config.RouterService;

/**
 * @description app 入口
 *
 */
public class AdvertisementApplike  implements IApplicationLike {
    private UIRouter uiRouter;
    private Context mContext;

    public AdvertisementApplike() {
        uiRouter  = UIRouter.getInstance();
    }

    @Override
    public void onCreate() {
        uiRouter .registerUI("advertise");
        // A new AdvertiseImpl instance is registered on each onCreate.
        Router.getInstance().addService(RouterService.ADVERTISEMENT, new AdvertiseImpl());

        // An exception from intAdvertisement is printed and does not undo the registration above.
        try {
            intAdvertisement();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        uiRouter  .unregisterUI("advertise");
        Router.getInstance().removeService(RouterService.ADVERTISEMENT);
    }

    public void intAdvertisement() {
        mContext = ComponentApplication.getApplication();
    }

}
