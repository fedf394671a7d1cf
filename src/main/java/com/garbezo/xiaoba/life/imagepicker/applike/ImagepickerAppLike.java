/*
 * Lifecycle hook for the image picker component. onCreate registers the "imagepicker" UI host and
 * publishes an ImagePickerServiceImpl under RouterService.IMAGEPICKER, and onStop removes both.
 * The picker is therefore reachable through the router only between these two calls.
 */
package com.garbezo.xiaoba.life.imagepicker.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.imagepicker.serviceimpl.ImagePickerServiceImpl;

public class ImagepickerAppLike implements IApplicationLike{
    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("imagepicker");
        Router.getInstance().addService(RouterService.IMAGEPICKER, new ImagePickerServiceImpl());
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("imagepicker");
        Router.getInstance().removeService(RouterService.IMAGEPICKER);
    }
}
