/*
 * Copies the boolean intent extra "callback" into the target activity's callback field when inject
 * runs. If the extra is absent, the field keeps its current value. preCondition performs no checks
 * and never throws.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class IdentifyAuthenticationActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object goal) {
    jsonService = JsonService.Factory.getSingletonImpl();
    IdentifyAuthenticationActivity substitute = (IdentifyAuthenticationActivity) goal;
    substitute.callback = substitute.getIntent().getBooleanExtra("callback", substitute.callback);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
