/*
 * Copies the intent's "country_and_south_status" string extra into the matching field of the
 * PaymentManageActivity passed to inject. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PaymentManageActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    PaymentManageActivity substitute = (PaymentManageActivity)target;
    // If the extra is absent, the field is set to null.
    substitute.country_and_south_status = substitute.getIntent().getStringExtra("country_and_south_status");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
