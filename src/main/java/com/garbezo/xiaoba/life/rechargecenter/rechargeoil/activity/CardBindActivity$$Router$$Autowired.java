/*
 * Fills CardBindActivity's type field from the launching intent's integer extra named "type",
 * keeping the field's current value as the default when the extra is absent.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class CardBindActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        CardBindActivity substitute = (CardBindActivity) target;
        // A launch without the extra leaves the field at its initial value of 1.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
