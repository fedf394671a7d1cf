/*
 * Copies the id, server_type and mType int extras and the question_id string extra from the
 * launching Intent into a BusinessCenterChooseActivity. Each int field keeps its current value
 * when its extra is missing.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessCenterChooseActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = JsonService.Factory.getSingletonImpl();
        BusinessCenterChooseActivity substitute = (BusinessCenterChooseActivity)target;
        substitute.id = substitute.getIntent().getIntExtra("id",substitute.id);
        // No default is given here, so question_id becomes null when the extra is absent.
        substitute.question_id = substitute.getIntent().getStringExtra("question_id");
        substitute.server_type = substitute.getIntent().getIntExtra("server_type",substitute.server_type);
        substitute.mType = substitute.getIntent().getIntExtra("mType",substitute.mType);
    }


    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
