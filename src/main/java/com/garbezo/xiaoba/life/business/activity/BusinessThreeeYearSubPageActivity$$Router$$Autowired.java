/*
 * Copies the string extras "category_id" and "shop_id" into the cateId and mShopId fields of
 * BusinessThreeeYearSubPageActivity. getStringExtra returns null for a missing extra, so either
 * field can be null, and preCondition does no check.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessThreeeYearSubPageActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BusinessThreeeYearSubPageActivity substitute = (BusinessThreeeYearSubPageActivity) target;
        //noinspection ConstantConditions
        substitute.cateId = substitute.getIntent().getStringExtra("category_id");
        substitute.mShopId = substitute.getIntent().getStringExtra("shop_id");
    }


    @Override
    public void preCondition(Bundle arg) throws ParamException {
    }
}
