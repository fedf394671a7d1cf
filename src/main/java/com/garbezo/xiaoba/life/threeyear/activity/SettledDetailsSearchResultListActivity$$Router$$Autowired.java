/*
 * Copies the "keyword" string extra from a SettledDetailsSearchResultListActivity's launching
 * intent into its keyword field when inject is called with that activity. preCondition checks
 * nothing, and inject casts its argument, so passing any other object throws ClassCastException.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SettledDetailsSearchResultListActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    SettledDetailsSearchResultListActivity substitute = (SettledDetailsSearchResultListActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
