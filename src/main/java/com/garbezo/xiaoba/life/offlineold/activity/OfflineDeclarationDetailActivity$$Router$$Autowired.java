/*
 * Copies the int intent extra "order_id" into the activity's id_2 field when the router's autowire
 * step calls inject. If the extra is absent, the field keeps its current value. preCondition
 * checks nothing.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

// Generated code. Do not modify!
public class OfflineDeclarationDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineDeclarationDetailActivity substitute = (OfflineDeclarationDetailActivity)target;
    // The current id_2 is passed as the default, so a missing extra leaves the field as it was (0
    // if nothing set it).
    substitute.id_2 = substitute.getIntent().getIntExtra("order_id", substitute.id_2);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
