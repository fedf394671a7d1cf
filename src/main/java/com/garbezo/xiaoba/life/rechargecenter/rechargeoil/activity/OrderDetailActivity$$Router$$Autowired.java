/*
 * Router injection helper that copies the "ordersn" intent extra into
 * OrderDetailActivity.order_sn; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OrderDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // Yields null when the extra is absent, and fetchData then returns without sending a request.
    substitute.order_sn = substitute.getIntent().getStringExtra("ordersn");
  }

  public void preCondition(Bundle bundle) throws ParamException {

  }
}
