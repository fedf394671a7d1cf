package com.garbezo.xiaoba.life.pay;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.pay.impl.PayServiceImpl;

/**
 * Module lifecycle hook. onCreate registers the "pay" UI route and a PAY service backed by a new
 * PayServiceImpl. onStop removes both under the same keys, so any key changed in one method must
 * also change in the other.
 */
public class PayApplicationLike implements IApplicationLike {
    @Override
    public void onCreate() {
        LogUtils.d("pay app like on create");
        UIRouter.getInstance().registerUI("pay");
        Router.getInstance().addService(RouterService.PAY, new PayServiceImpl());
    }

    @Override
    public void onStop() {
        LogUtils.d("pay app like on stop");
        UIRouter.getInstance().unregisterUI("pay");
        Router.getInstance().removeService(RouterService.PAY);
    }
}
