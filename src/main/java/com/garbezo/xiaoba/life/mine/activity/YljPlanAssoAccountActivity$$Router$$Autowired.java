/*
 * Injects router arguments into a YljPlanAssoAccountActivity. inject casts the target and copies
 * the "callback" intent extra into its field, and preCondition runs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class YljPlanAssoAccountActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService=JsonService.Factory.getSingletonImpl();
    YljPlanAssoAccountActivity substitute = (YljPlanAssoAccountActivity)target;
    // The field's current value is the default, so a missing extra leaves callback as it was
    // (false unless set earlier).
    substitute.callback = substitute.getIntent().getBooleanExtra("callback", substitute.callback);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
