/*
 * Copies the "item_data" string extra from the target WithdrawalActivity's intent into its
 * item_data field when inject is called. preCondition checks nothing, so a missing extra simply
 * leaves the field null.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WithdrawalActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    WithdrawalActivity substitute = (WithdrawalActivity)target;
    substitute.item_data = substitute.getIntent().getStringExtra("item_data");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
