/*
 * Copies the "ordersn" string extra of the launching Intent into the ordersn field of the target
 * PinTuanOrderDetailActivity when inject runs, so the target must be that activity type or the
 * cast throws ClassCastException. preCondition accepts any Bundle without checks.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PinTuanOrderDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    PinTuanOrderDetailActivity substitute = ((PinTuanOrderDetailActivity)target);
    substitute.ordersn = substitute.getIntent().getStringExtra("ordersn");
  }

  @Override
  public void preCondition(Bundle bd) throws ParamException {
  }
}
