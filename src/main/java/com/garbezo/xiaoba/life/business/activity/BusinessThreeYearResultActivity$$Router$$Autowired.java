/*
 * Copies launch extras into a BusinessThreeYearResultActivity when the router calls inject, so the
 * activity's fields are set before it reads them; preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessThreeYearResultActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }

    @Override
    public void inject(Object obj) {
        jsonService = JsonService.Factory.getSingletonImpl();
        com.garbezo.xiaoba.life.business.activity.BusinessThreeYearResultActivity substitute = (com.garbezo.xiaoba.life.business.activity.BusinessThreeYearResultActivity) obj;
        // getStringExtra gives null when "keyword" is absent, while each int extra falls back to
        // the field's current value, 0 unless set earlier.
        substitute.keywordStr = substitute.getIntent().getStringExtra("keyword");
        substitute.search_type = substitute.getIntent().getIntExtra("search_type", substitute.search_type);
        substitute.self_id = substitute.getIntent().getIntExtra("self_id", substitute.self_id);
    }
}
