/*
 * Copies the launch Intent's "titleStr" string extra into the target FindPasswordActivity's
 * titleStr field; a missing extra leaves null, which initView treats like an empty title, and a
 * target of any other type fails the cast.
 */
package com.garbezo.xiaoba.life.user.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class FindPasswordActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    FindPasswordActivity substitute = (FindPasswordActivity)target;
    substitute.titleStr = substitute.getIntent().getStringExtra("titleStr");
  }

  @Override
  public void preCondition(Bundle params) throws ParamException {
  }
}
