/*
 * Copies the "orderId" and "orderType" string extras of the launching intent into the same-named
 * fields of MallOrderDetailActivity when inject is called, while preCondition checks nothing. The
 * target must be a MallOrderDetailActivity, because inject casts it without a check.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MallOrderDetailActivity$$Router$$Autowired implements ISyringe {
    private JsonService serviceJson;
    public void inject(Object target) {
        serviceJson=JsonService.Factory.getSingletonImpl();
        MallOrderDetailActivity substitute = (MallOrderDetailActivity)target;
        substitute.orderId = substitute.getIntent().getStringExtra("orderId");
        substitute.orderType = substitute.getIntent().getStringExtra("orderType");
    }
    public void preCondition(Bundle rawBundle) throws ParamException {
    }
}
