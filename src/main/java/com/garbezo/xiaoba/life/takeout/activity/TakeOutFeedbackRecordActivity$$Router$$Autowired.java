/*
 * Copies the "module_type" int extra from the launching Intent into a
 * TakeOutFeedbackRecordActivity's mModuleType when inject is called with that activity as target.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakeOutFeedbackRecordActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        TakeOutFeedbackRecordActivity substitute = (TakeOutFeedbackRecordActivity) target;
        // getIntExtra falls back to the field's current value, so a missing extra leaves
        // mModuleType as it was, 0 for a fresh activity.
        substitute.mModuleType = substitute.getIntent().getIntExtra("module_type", substitute.mModuleType);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
