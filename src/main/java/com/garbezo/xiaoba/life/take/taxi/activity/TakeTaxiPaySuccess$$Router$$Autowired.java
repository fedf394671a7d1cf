/*
 * Injector for TakeTaxiPaySuccess: inject copies the order_sn, taxis_order_sn and is_cancel_order
 * extras from the activity's launching Intent into its matching fields.
 */
package com.garbezo.xiaoba.life.take.taxi.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakeTaxiPaySuccess$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The cast throws ClassCastException if the target is not a TakeTaxiPaySuccess.
    com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiPaySuccess substitute = (com.garbezo.xiaoba.life.take.taxi.activity.TakeTaxiPaySuccess)target;
    // getStringExtra returns null when the extra is absent, so order_sn can be null.
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
    substitute.taxis_order_sn = substitute.getIntent().getStringExtra("taxis_order_sn");
    // The field's current value is passed as the default, so a missing extra leaves isCancelOrder
    // unchanged.
    substitute.isCancelOrder = substitute.getIntent().getIntExtra("is_cancel_order",substitute.isCancelOrder);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
