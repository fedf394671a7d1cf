/*
 * Copies the integer intent extra "id" into the activity's id field when inject runs; preCondition
 * checks nothing.
 */
package com.garbezo.xiaoba.life.assets.activity.wallet;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WalletTransferInfoActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    WalletTransferInfoActivity substitute = (WalletTransferInfoActivity)target;
    // The default is the field's current value, so a missing extra leaves id unchanged.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
