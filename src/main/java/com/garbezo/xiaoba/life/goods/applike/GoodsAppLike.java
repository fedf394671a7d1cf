package com.garbezo.xiaoba.life.goods.applike;

import com.garbezo.xiaoba.life.component.config.RouterHost;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

/**
 * Entry point of the goods component: registers the "goods" UI host while the component is
 * loaded.
 */
public class GoodsAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI(RouterHost.GOODS);
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI(RouterHost.GOODS);
    }
}
