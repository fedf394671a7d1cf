/*
 * When inject is called, it copies the intent extra "handpick_data" into BrandChoiceWaitActivity's
 * mHandpickData. That field stays null when the extra is absent. preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BrandChoiceWaitActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object obj) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BrandChoiceWaitActivity substitute = (BrandChoiceWaitActivity)obj;
        substitute.mHandpickData = substitute.getIntent().getStringExtra("handpick_data");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
