/*
 * Copies the "account_id" intent extra into the target's mAccountId, leaving the field unchanged
 * when the extra is absent. inject casts its argument to BalanceListActivity, and preCondition
 * performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BalanceListActivity substitute = (BalanceListActivity) target;
    substitute.mAccountId = substitute.getIntent().getIntExtra("account_id", substitute.mAccountId);

  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
