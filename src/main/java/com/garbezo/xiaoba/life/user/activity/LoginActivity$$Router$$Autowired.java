/*
 * Fills a LoginActivity's toUri, toBundle and isFinish from the "to_uri", "to_bundle" and
 * "isFinish" intent extras when inject runs.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class LoginActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    LoginActivity substitute = (LoginActivity)target;
    // An absent "to_uri" replaces the empty default with null, which onEvent's isEmpty check
    // treats as no destination.
    substitute.toUri = substitute.getIntent().getStringExtra("to_uri");
    substitute.toBundle = (android.os.Bundle) substitute.getIntent().getParcelableExtra("to_bundle");
    // The field's own value is the default, so a missing extra keeps false.
    substitute.isFinish = substitute.getIntent().getBooleanExtra("isFinish", substitute.isFinish);
  }

  @Override
  public void preCondition(Bundle params) throws ParamException {
  }
}
