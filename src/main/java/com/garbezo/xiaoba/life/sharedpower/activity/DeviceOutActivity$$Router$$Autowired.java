/*
 * Copies the "ordersn" string and "device_type" int extras from a DeviceOutActivity's launch
 * intent into its fields, so inject must receive that activity; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

// Generated code. Do not modify!
public class DeviceOutActivity$$Router$$Autowired implements ISyringe{
  private JsonService jsonService;

  @Override
  public void inject(Object object) {
    jsonService = JsonService.Factory.getSingletonImpl();
    DeviceOutActivity substitute = (DeviceOutActivity)object;
    substitute.ordersn = substitute.getIntent().getStringExtra("ordersn");
    // If the extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.deviceType = substitute.getIntent().getIntExtra("device_type", substitute.deviceType);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
