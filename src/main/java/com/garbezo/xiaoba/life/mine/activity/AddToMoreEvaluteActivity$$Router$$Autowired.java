/*
 * Copies the "order_id" and "goodsData" string extras from the launching Intent into the matching
 * fields of the AddToMoreEvaluteActivity passed to inject.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * auto fill elements' arguments
 */
public class AddToMoreEvaluteActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        AddToMoreEvaluteActivity substitute = (AddToMoreEvaluteActivity) target;
        substitute.order_id = substitute.getIntent().getStringExtra("order_id");
        // goodsData holds JSON text that the activity later parses into its goods list; a missing
        // extra leaves it null, and then no list is shown.
        substitute.goodsData = substitute.getIntent().getStringExtra("goodsData");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
