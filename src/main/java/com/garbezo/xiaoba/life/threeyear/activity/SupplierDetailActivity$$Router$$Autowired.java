/*
 * Copies the "id" string extra from a SupplierDetailActivity's launching intent into its id_2
 * field when inject is called with that activity. If the extra is absent, id_2 is null, and
 * preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class SupplierDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    SupplierDetailActivity substitute = (SupplierDetailActivity)target;
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
