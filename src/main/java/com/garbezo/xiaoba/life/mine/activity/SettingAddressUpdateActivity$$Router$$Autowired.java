/*
 * Copies the "mode" and "data" string extras from the launching Intent into a
 * SettingAddressUpdateActivity's package-private fields when the router injects it.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SettingAddressUpdateActivity$$Router$$Autowired implements ISyringe{
    private JsonService jsonService;

    @Override
    public void inject(Object obj) {
        jsonService = JsonService.Factory.getSingletonImpl();
        SettingAddressUpdateActivity t = (SettingAddressUpdateActivity) obj;
        // getStringExtra returns null for a missing extra, so the field defaults declared on the
        // activity are replaced by null rather than kept.
        t.mode = t.getIntent().getStringExtra("mode");
        t.data = t.getIntent().getStringExtra("data");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException{
    }
}
