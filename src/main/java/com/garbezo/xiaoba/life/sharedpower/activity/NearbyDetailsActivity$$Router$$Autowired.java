/*
 * Copies intent extras into the package-visible fields of NearbyDetailsActivity when inject is
 * called on it. Both strings become null when their extra is absent, while each coordinate keeps
 * its current value, 0 by default. The id extra lands in storeId.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class NearbyDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();

    NearbyDetailsActivity substitute = (NearbyDetailsActivity)target;
    substitute.store_number = substitute.getIntent().getStringExtra("store_number");
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude",substitute.longitude);
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude",substitute.latitude);
    substitute.storeId = substitute.getIntent().getStringExtra("id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
