/*
 * Fills MyNewBalanceActivity's redpacketType field from the launching intent's "redpacketType"
 * string extra when inject is called. preCondition checks nothing, so a missing extra leaves the
 * field null.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MyNewBalanceActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = JsonService.Factory.getSingletonImpl();
        MyNewBalanceActivity substitute = (MyNewBalanceActivity) target;
        substitute.redpacketType = substitute.getIntent().getStringExtra("redpacketType");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
