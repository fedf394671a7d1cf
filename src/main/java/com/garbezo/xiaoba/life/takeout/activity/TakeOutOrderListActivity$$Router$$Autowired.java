/*
 * Copies the "index" int extra from the launching Intent into a TakeOutOrderListActivity's
 * mCurrentIndex when inject is called with that activity as target.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakeOutOrderListActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        TakeOutOrderListActivity substitute = (TakeOutOrderListActivity) target;
        // A missing extra keeps mCurrentIndex's current value, 0 for a fresh activity, so the list
        // opens on the first tab.
        substitute.mCurrentIndex = substitute.getIntent().getIntExtra("index", substitute.mCurrentIndex);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
