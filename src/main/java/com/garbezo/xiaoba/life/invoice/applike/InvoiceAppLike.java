/*
 * Hooks the invoice component into the app lifecycle. onCreate registers its UI routes under
 * "invoice" and adds an InvoiceServiceImpl as the INVOICE service. onStop unregisters the same
 * route name and removes that service, so other components reach them only between the two calls.
 */
package com.garbezo.xiaoba.life.invoice.applike;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.invoice.serviceimpl.InvoiceServiceImpl;

public class InvoiceAppLike implements IApplicationLike{

    @Override
    public void onCreate() {
        LogUtils.d("invoice app like on create");
        UIRouter.getInstance().registerUI("invoice");

        Router.getInstance().addService(RouterService.INVOICE,new InvoiceServiceImpl());
    }

    @Override
    public void onStop() {
        LogUtils.d("invoice app like on stop");
        UIRouter.getInstance().unregisterUI("invoice");

        Router.getInstance().removeService(RouterService.INVOICE);
    }
}
