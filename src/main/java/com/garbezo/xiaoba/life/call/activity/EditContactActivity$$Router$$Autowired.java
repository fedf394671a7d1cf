/*
 * Copies the intent extras "jsonStr" and "isAdd" into the matching fields of the
 * EditContactActivity passed to inject, and preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.call.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class EditContactActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        EditContactActivity substitute = (EditContactActivity) target;
        substitute.jsonStr = substitute.getIntent().getStringExtra("jsonStr");
        // If the "isAdd" extra is absent, the field keeps its current value, which is false unless
        // it was set earlier.
        substitute.mIsAdd = substitute.getIntent().getBooleanExtra("isAdd", substitute.mIsAdd);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
