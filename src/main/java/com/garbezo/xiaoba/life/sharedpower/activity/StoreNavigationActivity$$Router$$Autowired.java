/*
 * Copies the launching intent's extras into a StoreNavigationActivity passed to inject as an
 * Object. The two coordinate extras fall back to the field's current value when missing, while the
 * store address and title become null when missing; preCondition accepts any bundle without
 * checking it.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class StoreNavigationActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    StoreNavigationActivity substitute = (StoreNavigationActivity)target;
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude",substitute.longitude);
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude",substitute.latitude);
    substitute.address = substitute.getIntent().getStringExtra("store_address");
    substitute.storeTitle = substitute.getIntent().getStringExtra("store_title");
  }
}
