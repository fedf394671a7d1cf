/*
 * Copies four Intent extras into the fields of a MapHotelViewerActivity when inject is called with
 * that activity; a target of any other type fails the cast with ClassCastException.
 */
package com.garbezo.xiaoba.life.map.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MapHotelViewerActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {

    jsonService = JsonService.Factory.getSingletonImpl();

    MapHotelViewerActivity substitute = (MapHotelViewerActivity) target;

    //1. parseInnerParams
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude",  substitute.longitude);



    // A missing coordinate keeps the field's current value, which is 0 on a fresh activity.
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude",  substitute.latitude);



    // getStringExtra gives null when the key is absent, which replaces the field's "" default, so
    // readers must handle null.
    substitute.address = substitute.getIntent().getStringExtra("address");



    substitute.hotelTitle = substitute.getIntent().getStringExtra("hotel_title");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
