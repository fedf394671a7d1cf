/*
 * Copies the launching intent's "id" string extra into PaymentOrderDetailsActivity.mId when the
 * router calls inject; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PaymentOrderDetailsActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        this.jsonService = JsonService.Factory.getSingletonImpl();
        // The cast assumes target is that activity, so any other object throws ClassCastException
        // here.
        PaymentOrderDetailsActivity obj = (PaymentOrderDetailsActivity) target;
        obj.mId = obj.getIntent().getStringExtra("id");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
