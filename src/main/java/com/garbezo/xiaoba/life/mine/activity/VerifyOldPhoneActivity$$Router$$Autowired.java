/*
 * Copies the "current_phone" string extra from the target VerifyOldPhoneActivity's launch intent
 * into its current_phone field, which is null when the extra is absent. preCondition performs no
 * checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class VerifyOldPhoneActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(final Object target) {
    jsonService = (JsonService) JsonService.Factory.getSingletonImpl();
    VerifyOldPhoneActivity substitute = (VerifyOldPhoneActivity)target;
    substitute.current_phone = substitute.getIntent().getStringExtra("current_phone");
  }

  @Override
  public void preCondition(final Bundle bundle) throws ParamException {
  }

}
