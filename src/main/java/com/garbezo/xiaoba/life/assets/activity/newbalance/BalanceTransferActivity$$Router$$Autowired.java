/*
 * Copies intent extras into a BalanceTransferActivity handed in as an Object. The doubles under
 * "total_balance" and "can_balance" go into maxMoney and canMoney, and the int under "type" goes
 * into type; each keeps its current field value when its extra is absent.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceTransferActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The unchecked cast throws ClassCastException for any other target type.
    BalanceTransferActivity substitute = (BalanceTransferActivity)target;
    substitute.maxMoney = substitute.getIntent().getDoubleExtra("total_balance", substitute.maxMoney);
    substitute.canMoney = substitute.getIntent().getDoubleExtra("can_balance", substitute.canMoney);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }

  public void preCondition(Bundle source) throws ParamException {
  }
}
