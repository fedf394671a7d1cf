/*
 * Fills the bank card binding screen's injected field from its launch intent. inject casts the
 * target and reads the "allow_back" boolean extra into mAllowBack, keeping the field's current
 * value when the extra is absent. preCondition does no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BankCardBindingNewActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BankCardBindingNewActivity substitute = (BankCardBindingNewActivity)target;
    substitute.mAllowBack = substitute.getIntent().getBooleanExtra("allow_back", substitute.mAllowBack);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
