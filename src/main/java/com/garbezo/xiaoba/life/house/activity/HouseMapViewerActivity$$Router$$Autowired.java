/*
 * Fills a HouseMapViewerActivity's coordinates, address and title from its launching Intent's
 * extras.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class HouseMapViewerActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;
    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        HouseMapViewerActivity substitute = (HouseMapViewerActivity) target;
        // Each double extra defaults to the field's current value, so an absent key leaves the
        // coordinate unchanged; the two string extras become null when absent.
        substitute.longitude = substitute.getIntent().getDoubleExtra("longitude", substitute.longitude);
        substitute.latitude = substitute.getIntent().getDoubleExtra("latitude", substitute.latitude);
        substitute.address = substitute.getIntent().getStringExtra("house_address");
        substitute.hotelTitle = substitute.getIntent().getStringExtra("house_title");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

}
