/*
 * Copies longitude, latitude, address and fromWhere from a MapViewerActivity's Intent into its
 * fields; preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.map.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MapViewerActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {

    jsonService = JsonService.Factory.getSingletonImpl();

    MapViewerActivity substitute = (MapViewerActivity) target;

    //1. parseInnerParams
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude",  substitute.longitude);



    // A missing coordinate keeps the field's current value, which is 0 on a fresh activity.
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude",  substitute.latitude);



    substitute.address = substitute.getIntent().getStringExtra("address");



    // Null when the extra is absent; the activity compares it with equals on a literal, so null
    // just selects the default branches.
    substitute.fromWhere = substitute.getIntent().getStringExtra("fromWhere");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
