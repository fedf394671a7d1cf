/*
 * Copies the "allow_back" and "type" intent extras into an AddBrokerActivity during the router's
 * autowire step; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AddBrokerActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    AddBrokerActivity substitute = (AddBrokerActivity)target;
    // Each field's current value is passed as the default, so a missing extra leaves the
    // initializer in place (true for mAllowBack, 0 for type).
    substitute.mAllowBack = substitute.getIntent().getBooleanExtra("allow_back", substitute.mAllowBack);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
