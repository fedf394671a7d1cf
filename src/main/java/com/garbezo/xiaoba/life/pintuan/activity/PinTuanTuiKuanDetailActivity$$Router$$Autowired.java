/*
 * Router injector that fills PinTuanTuiKuanDetailActivity's fields from the extras of its
 * launching intent.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PinTuanTuiKuanDetailActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        this.jsonService = JsonService.Factory.getSingletonImpl();
        PinTuanTuiKuanDetailActivity substitute = (PinTuanTuiKuanDetailActivity) target;
        // The int extras use the field's current value as their default, so a missing extra leaves
        // the field as it was (0 unless it was set before). sale_sn is read without a default.
        substitute.sale_sn = substitute.getIntent().getStringExtra("sale_sn");
        substitute.group_num = substitute.getIntent().getIntExtra("group_num", substitute.group_num);
        substitute.order_status = substitute.getIntent().getIntExtra("order_status", substitute.order_status);
        substitute.group_type = substitute.getIntent().getIntExtra("group_type", substitute.group_type);
    }

    /**
     * Checks no preconditions on the incoming bundle.
     */
    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
