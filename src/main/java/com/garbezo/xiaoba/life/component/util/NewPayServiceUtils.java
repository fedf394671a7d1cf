/*
 * Passes a payment-order request to the service registered in Router under RouterService.PAY, cast
 * to INewPayService. If no service is registered, the call does nothing.
 */
package com.garbezo.xiaoba.life.component.util;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.INewPayService;

public class NewPayServiceUtils {

    public static void createPayOrder(BaseActivity mActivity, String appId, String modeId, String ordersn, String description, String orderTitle, String amount, String quitUrl) {
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((INewPayService)pay).createPayOrder(mActivity, appId, modeId, ordersn, description, orderTitle, amount, quitUrl);
    }
}
