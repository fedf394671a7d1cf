/*
 * Copies the "sale_id" string extra from the launching Intent of a ConsultativeHistoryActivity
 * into its mSaleId field when inject is called with that activity. preCondition performs no
 * checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ConsultativeHistoryActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    ConsultativeHistoryActivity substitute = (ConsultativeHistoryActivity) target;
    // This is null when the extra is absent, and getHttpData then puts that null into the sale_id
    // parameter.
    substitute.mSaleId = substitute.getIntent().getStringExtra("sale_id");
  }

  @Override
  public void preCondition(Bundle arguments) throws ParamException {
  }
}
