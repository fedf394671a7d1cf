/*
 * Copies the launching Intent's "search_hot_word" string extra into the searchHotWord field of
 * SettledDetailsSearchActivity when the router injects into that activity.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SettledDetailsSearchActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast throws ClassCastException if inject is given any other type of object.
        SettledDetailsSearchActivity substitute = (SettledDetailsSearchActivity) target;
        substitute.searchHotWord = substitute.getIntent().getStringExtra("search_hot_word");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
