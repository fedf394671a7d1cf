/*
 * Copies the "money" and "order_sn" intent extras into the matching package-visible fields of the
 * payment result activity when inject is given that activity. The JSON service is fetched on each
 * inject, and preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

@SuppressWarnings("unused")
public class AttractionsTicketsPaymentSucceededActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The target must be the payment result activity, or the cast throws ClassCastException.
    AttractionsTicketsPaymentSucceededActivity substitute = (AttractionsTicketsPaymentSucceededActivity)target;
    substitute.money = substitute.getIntent().getStringExtra("money");
    // getStringExtra returns null when an extra is absent, so either field may be left null.
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
