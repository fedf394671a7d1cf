/*
 * Copies the "total_balance" and "type" intent extras into BalanceWithdrawalActivity's maxMoney
 * and type fields. When an extra is absent, the field keeps its current value. preCondition
 * performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceWithdrawalActivity$$Router$$Autowired implements ISyringe {

  private JsonService  jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BalanceWithdrawalActivity substitute = (BalanceWithdrawalActivity)target;
    substitute.maxMoney = substitute.getIntent().getDoubleExtra("total_balance", substitute.maxMoney);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
