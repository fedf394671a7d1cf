/*
 * Copies the launching intent's extras into BusinessResultActivity's package-private fields:
 * keyword as a string, and search_type and self_id as ints. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessResultActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BusinessResultActivity substitute = (BusinessResultActivity)target;
        substitute.keywordStr = substitute.getIntent().getStringExtra("keyword");
        // The field's current value serves as the default, so when the extra is missing the field
        // keeps its value, which is 0 for an unset int.
        substitute.search_type = substitute.getIntent().getIntExtra("search_type",substitute.search_type);
        substitute.self_id = substitute.getIntent().getIntExtra("self_id",substitute.self_id);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
