/*
 * Copies intent extras onto a TransferAmountActivity passed to inject: the target user JSON, the
 * source flag, the daily total and the per-transfer minimum. A missing "from" extra keeps the
 * field's current value, while missing string extras become null; preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TransferAmountActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TransferAmountActivity substitute = (TransferAmountActivity) target;
    substitute.mUserInfoStr = substitute.getIntent().getStringExtra("user_info");
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.dayTotal = substitute.getIntent().getStringExtra("day_total");
    substitute.onceMin = substitute.getIntent().getStringExtra("once_min");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
