/*
 * Copies the "id" and "mType" int extras from the launching Intent of a BusinessCallCenterActivity
 * into its fields.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessCallCenterActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = JsonService.Factory.getSingletonImpl();
        BusinessCallCenterActivity substitute = (BusinessCallCenterActivity)target;
        // The field's current value serves as the default, so a missing extra leaves id (and mType
        // below) unchanged.
        substitute.id = substitute.getIntent().getIntExtra("id",substitute.id);
        substitute.mType = substitute.getIntent().getIntExtra("mType",substitute.mType);
    }


    /**
     * Makes no checks on the bundle, so it never throws ParamException.
     */
    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
