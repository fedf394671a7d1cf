/*
 * Router injector for OfflineBusinessLicenceActivity. inject copies the intent's "jsonStr" extra
 * into the activity's jsonStr field, and preCondition accepts any bundle without checks.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineBusinessLicenceActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineBusinessLicenceActivity substitute = (OfflineBusinessLicenceActivity)target;
    // Stays null when the intent has no "jsonStr" extra, and the activity checks for that before
    // parsing.
    substitute.jsonStr = substitute.getIntent().getStringExtra("jsonStr");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
