/*
 * Copies the boolean extra "allow_back" from the launching intent into
 * AddSupplierActivity.mAllowBack when that activity autowires itself.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AddSupplierActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

    @Override
    public void inject(Object caller) {
        jsonService = JsonService.Factory.getSingletonImpl();
        AddSupplierActivity target = (AddSupplierActivity) caller;
        // getBooleanExtra falls back to the field's current value, so a missing extra leaves
        // mAllowBack at its default of true.
        target.mAllowBack = target.getIntent().getBooleanExtra("allow_back", target.mAllowBack);
    }
}
