/*
 * Copies the string extras wait_amount, remarks and time from the target activity's intent into
 * its same-named fields when inject runs, after obtaining the JSON service singleton; preCondition
 * performs no checks.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class RefundOfBillsDetailsActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        RefundOfBillsDetailsActivity substitute = (RefundOfBillsDetailsActivity) target;
        // getStringExtra returns null for an absent key, so a missing extra leaves its field null.
        substitute.wait_amount = substitute.getIntent().getStringExtra("wait_amount");
        substitute.remarks = substitute.getIntent().getStringExtra("remarks");
        substitute.time = substitute.getIntent().getStringExtra("time");

    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
