/*
 * Copies the launching Intent's "id", "country_and_south_status", "type" and "isCloseDirectly"
 * extras into the matching fields of the LivingPaymentNewPaymentActivity passed to inject, which
 * is cast without a type check.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class LivingPaymentNewPaymentActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        LivingPaymentNewPaymentActivity t = (LivingPaymentNewPaymentActivity) target;
        t.mId = t.getIntent().getStringExtra("id");
        t.country_and_south_status = t.getIntent().getStringExtra("country_and_south_status");
        // For the int and boolean extras the field's current value is the default, so a missing
        // "type" leaves mType at 0 and a missing "isCloseDirectly" leaves it true.
        t.mType = t.getIntent().getIntExtra("type", t.mType);
        t.isCloseDirectly = t.getIntent().getBooleanExtra("isCloseDirectly", t.isCloseDirectly);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
