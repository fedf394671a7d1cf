package com.garbezo.xiaoba.life.onlineshopping.applike;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * Entry point of the online shopping component: registers its "ol" UI routes (JD and Taobao
 * pages, order lists and the shopping home) while the component is loaded.
 */
public class OnlineShoppingApplike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("ol");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("ol");
    }
}
