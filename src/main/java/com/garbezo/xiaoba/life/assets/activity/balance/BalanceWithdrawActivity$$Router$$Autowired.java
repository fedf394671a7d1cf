/*
 * Copies the "total_balance" double extra from the launching intent into
 * BalanceWithdrawActivity.maxMoney. When the extra is absent, the field keeps its current value.
 * preCondition performs no checks, and the JsonService it fetches is never read.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceWithdrawActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BalanceWithdrawActivity substitute = (BalanceWithdrawActivity)target;
    substitute.maxMoney = substitute.getIntent().getDoubleExtra("total_balance", substitute.maxMoney);
  }

  @Override
  public void preCondition(Bundle savedState) throws ParamException {
  }
}
