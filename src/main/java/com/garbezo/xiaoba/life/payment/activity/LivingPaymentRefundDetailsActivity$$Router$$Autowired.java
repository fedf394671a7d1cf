/*
 * Copies the launching Intent's "data" string extra into the data field of the
 * LivingPaymentRefundDetailsActivity passed to inject; preCondition accepts any bundle.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class LivingPaymentRefundDetailsActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        LivingPaymentRefundDetailsActivity t = (LivingPaymentRefundDetailsActivity) target;
        t.data = t.getIntent().getStringExtra("data");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
