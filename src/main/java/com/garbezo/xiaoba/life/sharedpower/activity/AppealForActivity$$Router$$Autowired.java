/*
 * Copies launch parameters from an AppealForActivity's Intent into its fields. ordersn is read as
 * a string extra. type and from are read as int extras, and each uses the field's current value as
 * the default when its extra is absent.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AppealForActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    AppealForActivity substitute = (AppealForActivity) target;
    substitute.ordersn = substitute.getIntent().getStringExtra("ordersn");
    // With no "type" extra, the field keeps what it held before, which is 0 for an untouched int.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }

  @Override
  public void preCondition(Bundle params) throws ParamException {
  }
}
