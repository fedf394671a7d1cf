/*
 * Copies launch values from the intent into PayWaterChargesActivity: inject casts the target,
 * copies the "type" int extra (keeping the field's current value when the extra is absent) and the
 * "id" string extra into its fields. preCondition checks nothing and never throws.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PayWaterChargesActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    PayWaterChargesActivity substitute = (PayWaterChargesActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.mId = substitute.getIntent().getStringExtra("id");

  }

  @Override
  public void preCondition(Bundle parm) throws ParamException {
  }
}
