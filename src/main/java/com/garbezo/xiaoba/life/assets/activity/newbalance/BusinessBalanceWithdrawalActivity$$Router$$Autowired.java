/*
 * Copies launch-intent extras into a BusinessBalanceWithdrawalActivity's fields. maxMoney and type
 * keep their current field values when the extra is absent, while agent_id is replaced by whatever
 * getStringExtra returns. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessBalanceWithdrawalActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    BusinessBalanceWithdrawalActivity substitute = (BusinessBalanceWithdrawalActivity) target;
    // The target's own field values serve as defaults, so a missing "maxMoney" or "type" extra
    // leaves the field unchanged instead of resetting it.
    substitute.maxMoney = substitute.getIntent().getDoubleExtra("maxMoney", substitute.maxMoney);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.agent_id = substitute.getIntent().getStringExtra("agent_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
