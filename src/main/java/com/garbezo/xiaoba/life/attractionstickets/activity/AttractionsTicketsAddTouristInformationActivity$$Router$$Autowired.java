/*
 * Injects the intent argument into the tourist-information screen: inject fetches the JsonService
 * singleton, casts the target to that activity and copies the "id" string extra into its id field,
 * while preCondition checks nothing, so no bundle is rejected.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AttractionsTicketsAddTouristInformationActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        AttractionsTicketsAddTouristInformationActivity t = (AttractionsTicketsAddTouristInformationActivity) target;
        t.id = t.getIntent().getStringExtra("id");
    }

    @Override
    public void preCondition(Bundle targetBundle) throws ParamException {
    }
}
