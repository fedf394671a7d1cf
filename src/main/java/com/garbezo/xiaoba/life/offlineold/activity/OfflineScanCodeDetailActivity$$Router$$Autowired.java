/*
 * Copies the "order_sn" string extra from the launching intent into the order_sn field of the
 * OfflineScanCodeDetailActivity passed to inject.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineScanCodeDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineScanCodeDetailActivity activity = (OfflineScanCodeDetailActivity) target;
    // getStringExtra returns null when the extra is absent, so order_sn stays null and the later
    // detail request sends a null "ordersn".
    activity.order_sn = activity.getIntent().getStringExtra("order_sn");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
