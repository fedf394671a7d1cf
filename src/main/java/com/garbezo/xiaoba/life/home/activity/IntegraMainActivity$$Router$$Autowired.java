/*
 * Injects routing parameters into the activity by copying the shopId string extra from its
 * launching intent into the activity's field.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class IntegraMainActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    IntegraMainActivity substitute = (IntegraMainActivity)target;
    // Stays null when no shopId extra was sent; the activity defaults it later.
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
