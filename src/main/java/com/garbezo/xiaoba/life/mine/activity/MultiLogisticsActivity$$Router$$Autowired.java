/*
 * Copies the "orderData" and "phone" string extras from the target activity's Intent into its
 * package-visible fields. A missing extra leaves its field null. preCondition validates nothing,
 * and the cast requires a MultiLogisticsActivity target.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Autowired Router Inject table:MultiLogisticsActivity.
 */
public class MultiLogisticsActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        MultiLogisticsActivity activity = (MultiLogisticsActivity) target;
        activity.orderData = activity.getIntent().getStringExtra("orderData");
        activity.phone = activity.getIntent().getStringExtra("phone");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
