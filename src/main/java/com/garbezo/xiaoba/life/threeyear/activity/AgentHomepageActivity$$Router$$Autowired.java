/*
 * Copies intent extras into the fields of the AgentHomepageActivity passed to inject. The three
 * int fields pass their current value as the default, so they keep it when an extra is missing.
 * The two string fields are overwritten and become null when absent. preCondition accepts any
 * bundle without checks.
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

public class AgentHomepageActivity$$Router$$Autowired implements ISyringe{
    private JsonService jsonService;

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        com.garbezo.xiaoba.life.threeyear.activity.AgentHomepageActivity t = (com.garbezo.xiaoba.life.threeyear.activity.AgentHomepageActivity) target;
        // With no "type" extra, the field's initial value of 0 is passed back as the default and
        // kept.
        t.type = t.getIntent().getIntExtra("type",t.type);
        t.resign_status = t.getIntent().getIntExtra("resign_status",t.resign_status);
        t.balance_status = t.getIntent().getIntExtra("balance_status",t.balance_status);
        t.remark = t.getIntent().getStringExtra("remark");
        t.resign_remark = t.getIntent().getStringExtra("resign_remark");
    }

}
