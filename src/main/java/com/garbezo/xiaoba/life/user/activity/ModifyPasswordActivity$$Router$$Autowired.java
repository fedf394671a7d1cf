/*
 * Copies the "phone_number" and "code" string extras of the starting Intent into a
 * ModifyPasswordActivity's fields, and preCondition performs no check.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ModifyPasswordActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ModifyPasswordActivity substitute = (ModifyPasswordActivity)target;
    // getStringExtra returns null for a missing extra, so either field can stay null.
    substitute.phone_number = substitute.getIntent().getStringExtra("phone_number");

    substitute.code = substitute.getIntent().getStringExtra("code");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
