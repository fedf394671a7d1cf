/*
 * Fills ConfirmOrderActivity's ordersn and is_new fields from the launching Intent's extras when
 * inject is called with that activity; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ConfirmOrderActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(final Object target) {

        jsonService = JsonService.Factory.getSingletonImpl();
        com.garbezo.xiaoba.life.sharedpower.activity.ConfirmOrderActivity t;

        // 初始化赋值
        t = (com.garbezo.xiaoba.life.sharedpower.activity.ConfirmOrderActivity) target;

        t.ordersn = (java.lang.String) (t.getIntent().getStringExtra("ordersn"));

        // Passing the field's current value as the default keeps it (0 unless set earlier) when
        // the extra is absent.
        t.is_new = (int) t.getIntent().getIntExtra("is_new", t.is_new);

    }

    @Override
    public void preCondition(Bundle params) throws ParamException {
    }

}
