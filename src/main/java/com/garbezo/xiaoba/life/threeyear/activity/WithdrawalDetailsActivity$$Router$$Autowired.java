/*
 * Copies the "id" string extra from the target WithdrawalDetailsActivity's intent into its id_2
 * field when inject is called. preCondition checks nothing, so a missing extra leaves id_2 null.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WithdrawalDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    WithdrawalDetailsActivity substitute = (WithdrawalDetailsActivity)target;
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
