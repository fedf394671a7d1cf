/*
 * Copies the "type" string extra from the launching intent into the target
 * IntegralListDetailActivity's type field when inject is called; preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.assets.activity.integral;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class IntegralListDetailActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override public void inject(Object target) {
                jsonService = JsonService.Factory.getSingletonImpl();

        IntegralListDetailActivity substitute = (IntegralListDetailActivity) target;
        // If the intent carries no "type" extra, getStringExtra returns null and type is left
        // null.
        substitute.type = substitute.getIntent().getStringExtra("type");
    }

    @Override public void preCondition(Bundle param) throws ParamException {
    }
}
