/*
 * Maps "/apply" and "/choose" to the invoice apply and detail activities under host "invoice",
 * with no parameter tables, which is why no HashMap import is needed.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.invoice.activity.InvoiceApplyActivity;
import com.garbezo.xiaoba.life.invoice.activity.InvoiceDetailActivity;

public class InvoiceUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/apply", InvoiceApplyActivity.class);

        routeMapper.put("/choose", InvoiceDetailActivity.class);
    }

    @Override
    public String getHost() {
        return "invoice";
    }
}
