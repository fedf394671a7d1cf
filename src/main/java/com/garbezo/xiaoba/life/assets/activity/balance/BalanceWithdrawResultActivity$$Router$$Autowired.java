/*
 * Copies the intent string extras "title" and "ordersn" into the mTitle and mOrderSn fields of the
 * target activity when inject is called. The target must be a BalanceWithdrawResultActivity,
 * because inject casts it without a check.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceWithdrawResultActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BalanceWithdrawResultActivity substitute = (BalanceWithdrawResultActivity) target;

        // A missing extra yields null, which initView treats as empty and replaces with its
        // default title.
        substitute.mTitle = substitute.getIntent().getStringExtra("title");

        substitute.mOrderSn = substitute.getIntent().getStringExtra("ordersn");
    }

    public void preCondition(Bundle bundle) throws ParamException {
    }
}
