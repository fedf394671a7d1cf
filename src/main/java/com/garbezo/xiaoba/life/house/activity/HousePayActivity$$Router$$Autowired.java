/*
 * Copies four string extras of the launching Intent into the matching fields of a
 * HousePayActivity, which must already be attached to its Intent when inject runs.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class HousePayActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;
    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        HousePayActivity substitute = (HousePayActivity) target;
        // The keys must match exactly what the caller put: "orderType" is camel case while the
        // other three use underscores, and an absent extra leaves its field null.
        substitute.orderType = substitute.getIntent().getStringExtra("orderType");
        substitute.payMoney = substitute.getIntent().getStringExtra("pay_money");
        substitute.orderId = substitute.getIntent().getStringExtra("order_id");
        substitute.orderSn = substitute.getIntent().getStringExtra("order_sn");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

}
