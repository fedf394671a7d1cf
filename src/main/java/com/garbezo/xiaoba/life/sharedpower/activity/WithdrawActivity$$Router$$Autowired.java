/*
 * Fills a WithdrawActivity's status, update_time and withdraw_money fields from the intent that
 * started it. When the status extra is missing the int keeps its current field value, while the
 * two strings become null.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WithdrawActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    WithdrawActivity substitute = (WithdrawActivity)target;
    substitute.status = substitute.getIntent().getIntExtra("status",substitute.status);
    substitute.update_time = substitute.getIntent().getStringExtra("update_time");
    substitute.withdraw_money = substitute.getIntent().getStringExtra("withdraw_money");
  }
}
