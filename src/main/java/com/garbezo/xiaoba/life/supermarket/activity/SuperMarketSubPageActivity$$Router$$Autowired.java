/*
 * Copies the string extra "category_id" from a SuperMarketSubPageActivity's launching intent into
 * its cateId field when inject is called with that activity, so the field is set before the
 * activity reads it.
 */
package com.garbezo.xiaoba.life.supermarket.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SuperMarketSubPageActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The cast means inject accepts only a SuperMarketSubPageActivity; any other target throws
    // ClassCastException.
    SuperMarketSubPageActivity substitute = (SuperMarketSubPageActivity) target;
    substitute.cateId = substitute.getIntent().getStringExtra("category_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
