/*
 * Copies the launching Intent's extras into a ScanAuthActivity. "from" and "device_type" fall back
 * to the fields' current values when the extra is absent, while device_id becomes null when its
 * extra is missing. The JsonService singleton is fetched on every inject but is not used for these
 * three fields.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ScanAuthActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ScanAuthActivity substitute = (ScanAuthActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
    substitute.device_id = substitute.getIntent().getStringExtra("device_id");
    substitute.deviceType = substitute.getIntent().getIntExtra("device_type", substitute.deviceType);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
