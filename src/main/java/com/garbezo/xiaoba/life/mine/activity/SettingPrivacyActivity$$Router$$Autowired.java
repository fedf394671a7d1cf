/*
 * Injects the route parameters of SettingPrivacyActivity: inject casts the target and copies the
 * intent's "type_string" extra into its field. preCondition accepts every bundle without checking
 * it.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SettingPrivacyActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        SettingPrivacyActivity t;
        t = (SettingPrivacyActivity) target;
        // getStringExtra returns null when the extra is absent, and the activity treats a null or
        // empty value as having no pending binding flow.
        t.type_string = t.getIntent().getStringExtra("type_string");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
