/*
 * Copies the int extra "module_type" from the launching intent into the feedback record activity's
 * mModuleType when inject runs. If the extra is absent, the field keeps its current value.
 * preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallFeedBackRecordActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedBackRecordActivity substitute = (com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedBackRecordActivity)target;
    // The current field value is the default, so a missing extra leaves mModuleType at 0 unless it
    // was set earlier.
    substitute.mModuleType = substitute.getIntent().getIntExtra("module_type", substitute.mModuleType);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
