/*
 * Sets ApplyMerchantActivity.merchant_id from the "merchant_id" string extra of its launching
 * Intent when inject runs, leaving it null if that extra is absent. preCondition performs no
 * checks.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ApplyMerchantActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    ApplyMerchantActivity substitute = (ApplyMerchantActivity)target;
    substitute.merchant_id = substitute.getIntent().getStringExtra("merchant_id");
  }

  @Override
  public void preCondition(Bundle input) throws ParamException {
  }
}
