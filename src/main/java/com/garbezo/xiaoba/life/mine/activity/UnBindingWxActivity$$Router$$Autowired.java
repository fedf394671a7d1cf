/*
 * Copies the "entrance" int extra from the launching intent into UnBindingWxActivity.mEntrance
 * when inject is given that activity, and preCondition performs no checks on the bundle.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class UnBindingWxActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;


  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    UnBindingWxActivity substitute = (UnBindingWxActivity)target;
    // The field's current value is the default, so a missing extra leaves mEntrance unchanged,
    // which is 0 on a fresh instance.
    substitute.mEntrance = substitute.getIntent().getIntExtra("entrance", substitute.mEntrance);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
