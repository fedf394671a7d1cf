/*
 * Copies the "title" and "ordersn" string extras from the target activity's launching intent into
 * its mTitle and mOrderSn fields when inject is called, while preCondition accepts any bundle
 * without checking it.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class NewBalanceWithdrawResultActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast throws ClassCastException for any other target type, and a missing extra leaves
        // the matching field null.
        NewBalanceWithdrawResultActivity substitute = (NewBalanceWithdrawResultActivity)target;
        substitute.mTitle = substitute.getIntent().getStringExtra("title");
        substitute.mOrderSn = substitute.getIntent().getStringExtra("ordersn");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
