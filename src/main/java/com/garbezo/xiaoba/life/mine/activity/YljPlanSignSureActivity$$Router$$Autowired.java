/*
 * Fills YljPlanSignSureActivity's callback flag from the launching Intent's boolean extra
 * "callback", keeping the field's current value when the extra is absent; preCondition checks
 * nothing and never throws.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class YljPlanSignSureActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    YljPlanSignSureActivity substitute = (YljPlanSignSureActivity)target;
    substitute.callback = substitute.getIntent().getBooleanExtra("callback", substitute.callback);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException{
  }
}
