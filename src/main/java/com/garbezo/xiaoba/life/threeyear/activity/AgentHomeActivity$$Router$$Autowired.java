/*
 * Copies the string extra "item_data" from the launching intent into AgentHomeActivity.item_data
 * during autowiring. A missing extra sets the field to null.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AgentHomeActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

    @Override
    public void inject(Object caller) {
        jsonService = JsonService.Factory.getSingletonImpl();
        AgentHomeActivity target = (AgentHomeActivity) caller;
        target.item_data = target.getIntent().getStringExtra("item_data");
    }
}
