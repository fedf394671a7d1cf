/*
 * Copies the "item_data" string extra into the InvoiceInformationActivity passed to inject. The
 * field becomes null when the extra is missing. preCondition accepts any bundle without checks.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**********************************************
 * 自动注入注解类，代码不要随意修改
 * 
 **********************************************/

public class InvoiceInformationActivity$$Router$$Autowired implements ISyringe{
    private JsonService jsonService;

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        com.garbezo.xiaoba.life.threeyear.activity.InvoiceInformationActivity t = (com.garbezo.xiaoba.life.threeyear.activity.InvoiceInformationActivity) target;
        t.item_data = t.getIntent().getStringExtra("item_data");
    }

}
