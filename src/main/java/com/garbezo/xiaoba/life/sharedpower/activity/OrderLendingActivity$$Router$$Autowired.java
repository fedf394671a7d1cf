/*
 * Copies the launch extras longitude, latitude, ordersn and from out of an OrderLendingActivity's
 * intent into its package-visible fields when the router injects it; preCondition does no checks.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OrderLendingActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OrderLendingActivity substitute = (OrderLendingActivity)target;
    // A string extra that is absent leaves the field null.
    substitute.longitude = substitute.getIntent().getStringExtra("longitude");
    substitute.latitude = substitute.getIntent().getStringExtra("latitude");
    substitute.ordersn = substitute.getIntent().getStringExtra("ordersn");
    // If the "from" extra is missing, the field keeps its current value, which is 0 unless it was
    // set earlier, instead of being overwritten.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
