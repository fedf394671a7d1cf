/*
 * Copies intent extras onto the package-visible fields of a TakeTaxiActivity when the router calls
 * inject. City and address are read as strings, while the coordinates and the hotel flag fall back
 * to the field's current value when the extra is absent.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakeTaxiActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(final Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        TakeTaxiActivity substitute = (TakeTaxiActivity) target;
        substitute.city = substitute.getIntent().getStringExtra("city");
        substitute.address = substitute.getIntent().getStringExtra("address");
        // Passing the field as the default keeps its current value (0.0 unless set earlier) when
        // the extra is missing.
        substitute.endLatitude = substitute.getIntent().getDoubleExtra("endLatitude", substitute.endLatitude);
        substitute.endLongitude = substitute.getIntent().getDoubleExtra("endLongitude", substitute.endLongitude);
        substitute.isHotel = substitute.getIntent().getBooleanExtra("isHotel", substitute.isHotel);
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
