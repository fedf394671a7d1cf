/*
 * Copies launch parameters from the target activity's Intent into its fields: the "keyword" string
 * extra becomes keywordStr, and the "search_type" int extra becomes search_type.
 */
package com.garbezo.xiaoba.life.supermarket.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SuperMarkSearchResultActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;
    public SuperMarkSearchResultActivity$$Router$$Autowired() {
    }

    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast requires target to be a SuperMarkSearchResultActivity; any other object throws
        // ClassCastException.
        SuperMarkSearchResultActivity substitute = (SuperMarkSearchResultActivity)target;
        substitute.keywordStr = substitute.getIntent().getStringExtra("keyword");
        // The field's current value is the default, so search_type keeps whatever it held when the
        // Intent has no such extra.
        substitute.search_type = substitute.getIntent().getIntExtra("search_type", substitute.search_type);
    }

    public void preCondition(Bundle bundle) throws ParamException {
    }
}
