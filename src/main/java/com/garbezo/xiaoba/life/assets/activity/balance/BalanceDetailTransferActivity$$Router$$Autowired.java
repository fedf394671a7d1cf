/*
 * Copies the "id" intent extra into the target activity's mId, keeping the field's current value
 * when the extra is absent. inject casts its argument to BalanceDetailTransferActivity, and
 * preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceDetailTransferActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BalanceDetailTransferActivity substitute = (BalanceDetailTransferActivity) target;
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);

  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
