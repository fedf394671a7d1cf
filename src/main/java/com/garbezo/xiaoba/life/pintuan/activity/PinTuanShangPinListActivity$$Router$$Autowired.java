/*
 * Copies the "activity_id" string extra from the launching intent into
 * PinTuanShangPinListActivity's activity_id field whenever inject is called. preCondition performs
 * no checks.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PinTuanShangPinListActivity$$Router$$Autowired implements ISyringe{
  private JsonService jsonService;

  @Override
  public void inject(java.lang.Object object) {
    jsonService = JsonService.Factory.getSingletonImpl();
    PinTuanShangPinListActivity t = (PinTuanShangPinListActivity) object;
    // The field is package-private, so this class has to stay in the activity's package. A missing
    // extra leaves activity_id null.
    t.activity_id = t.getIntent().getStringExtra("activity_id");
      
  }

  @Override
  public void preCondition(android.os.Bundle bundle) throws ParamException {
      
    
  }
}
