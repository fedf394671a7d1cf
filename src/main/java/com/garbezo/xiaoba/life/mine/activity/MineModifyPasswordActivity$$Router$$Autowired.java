/*
 * Reads the "type" int extra into the target's type field, keeping the field's current value (0 by
 * default) when the extra is absent. MineModifyPasswordActivity treats 1 as the login-password
 * flow.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MineModifyPasswordActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MineModifyPasswordActivity substitute = (MineModifyPasswordActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
