/*
 * Copies the boolean intent extra "wallet_status" into BindBankCardActivity.walletStatus when
 * inject is called. preCondition checks nothing, so a missing extra is not an error.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BindBankCardActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BindBankCardActivity substitute = (BindBankCardActivity)target;

    // When the extra is absent, the field's current value is kept, which is false unless set
    // earlier.
    substitute.walletStatus = substitute.getIntent().getBooleanExtra("wallet_status", substitute.walletStatus);
  }

  @Override
  public void preCondition(Bundle data) throws ParamException {

  }
}
