/*
 * Copies the intent extras ordersn and from into OrderDetailsActivity's package-private fields
 * when the router autowires it; no bundle preconditions are checked.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OrderDetailsActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        OrderDetailsActivity substitute = (OrderDetailsActivity)target;
        substitute.ordersn = substitute.getIntent().getStringExtra("ordersn");
        // The field's current value is the default, so a missing extra leaves from unchanged.
        substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

}
