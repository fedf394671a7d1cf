/*
 * Copies the boolean launch extra "has_card" into MainActivity.hasCard, keeping the field's
 * current value when the extra is absent. preCondition runs no checks, so injection never rejects
 * a bundle.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MainActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = JsonService.Factory.getSingletonImpl();

        MainActivity substitute = (MainActivity)target;

        substitute.hasCard = substitute.getIntent().getBooleanExtra("has_card", substitute.hasCard);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
