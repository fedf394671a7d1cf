/*
 * Copies intent extras into a TrainChooseDateActivity's fields when inject is given that activity;
 * the cast fails for any other target. Only interval_days falls back to the field's existing
 * value, while selected_date is always overwritten, and preCondition does no checks.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainChooseDateActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TrainChooseDateActivity substitute = (TrainChooseDateActivity) target;
    // getIntExtra returns the supplied default when the extra is missing, so the field keeps its
    // initializer of 15.
    substitute.mIntervalDays = substitute.getIntent().getIntExtra("interval_days", substitute.mIntervalDays);
    // getStringExtra yields null when the extra is absent, and that null is then passed on to the
    // calendar config.
    substitute.mSelectedDateLong = substitute.getIntent().getStringExtra("selected_date");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
