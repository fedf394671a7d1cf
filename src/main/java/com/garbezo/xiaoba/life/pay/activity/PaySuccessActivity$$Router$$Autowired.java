/*
 * Fills a PaySuccessActivity's routed fields from its launching Intent when router autowiring
 * runs. inject reads goods_type, keeping the field's current value as the default when the extra
 * is absent, and reads orderType and orderId, which become null if missing. preCondition performs
 * no parameter checks.
 */
package com.garbezo.xiaoba.life.pay.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PaySuccessActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        PaySuccessActivity substitute = (PaySuccessActivity) target;
        substitute.goods_type = substitute.getIntent().getIntExtra("goods_type", substitute.goods_type);
        substitute.orderType = substitute.getIntent().getStringExtra("orderType");
        substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
