/*
 * Copies the type integer extra from a BalanceTransferRecordActivity's launch intent into its type
 * field, which the list later sends as the type request parameter.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceTransferRecordActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object object) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BalanceTransferRecordActivity targetDelphianTest = (BalanceTransferRecordActivity)object;
    // An absent extra keeps the field's existing value.
    targetDelphianTest.type = targetDelphianTest.getIntent().getIntExtra("type", targetDelphianTest.type);
  }

  @Override
  public void preCondition(Bundle extras) throws ParamException {
  }
}
