/*
 * Fills the picker activity's title and mAirportListJson fields from the launching Intent's string
 * extras "title" and "airport_list_json"; inject must receive a TakePickerActivity, otherwise the
 * cast throws ClassCastException.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakePickerActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // An absent extra leaves its field null, because getStringExtra returns null for a missing
        // key.
        TakePickerActivity substitute = (TakePickerActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.mAirportListJson = substitute.getIntent().getStringExtra("airport_list_json");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
