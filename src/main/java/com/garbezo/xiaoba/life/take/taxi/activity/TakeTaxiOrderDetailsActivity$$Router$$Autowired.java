/*
 * Copies the launching Intent's string extras taxis_order_sn and is_cancel_order into the matching
 * fields of a TakeTaxiOrderDetailsActivity when inject is called; a missing extra leaves its field
 * null. preCondition accepts any request without checks.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * 自动装配
 */
public class TakeTaxiOrderDetailsActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;


    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast throws ClassCastException if inject is given any other kind of object.
        TakeTaxiOrderDetailsActivity substitute = (TakeTaxiOrderDetailsActivity) target;
        substitute.taxis_order_sn = substitute.getIntent().getStringExtra("taxis_order_sn");
        substitute.is_cancel_order = substitute.getIntent().getStringExtra("is_cancel_order");
    }

    @Override
    public void preCondition(Bundle originalRequest) throws ParamException {
    }
}
