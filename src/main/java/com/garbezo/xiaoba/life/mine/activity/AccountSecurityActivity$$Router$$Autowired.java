/*
 * Copies the "activity_type" string extra from the launching Intent into AccountSecurityActivity's
 * activity_type field when inject receives that activity.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * auto fill elements' arguments
 */
public class AccountSecurityActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        AccountSecurityActivity substitute = (AccountSecurityActivity) target;
        // An absent extra gives null, and initData then takes its account-and-security branch.
        substitute.activity_type = substitute.getIntent().getStringExtra("activity_type");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
