/*
 * Copies the "money" string extra from the launching intent into the success activity's money
 * field when inject is given that activity; preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PaymentOrderPaySuccessActivity$$Router$$Autowired implements ISyringe{
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    PaymentOrderPaySuccessActivity substitute = (PaymentOrderPaySuccessActivity)target;
    // Yields null when the intent carries no "money" extra.
    substitute.money = substitute.getIntent().getStringExtra("money");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
