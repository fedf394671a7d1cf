/*
 * Copies the "ordersn" string extra of the launching intent into a RechargeOrderDetailActivity's
 * order_sn field. preCondition checks nothing, and inject fetches the JSON service each time but
 * does not use it for this plain string.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class RechargeOrderDetailActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void preCondition(Bundle arguments) throws ParamException {
    }

    @Override
    public void inject(Object object) {
        jsonService = JsonService.Factory.getSingletonImpl();

        RechargeOrderDetailActivity activity = (RechargeOrderDetailActivity)object;
        activity.order_sn = activity.getIntent().getStringExtra("ordersn");
    }

}
