/*
 * Injects this activity's route parameters. inject fetches the JSON service singleton and copies
 * the boolean intent extra "callback" into the target's field, keeping the field's current value
 * when the extra is absent. preCondition makes no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class YljPlanStepActivity$$Router$$Autowired implements ISyringe{
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    YljPlanStepActivity substitute = (YljPlanStepActivity)target;
    substitute.callback = substitute.getIntent().getBooleanExtra("callback", substitute.callback);
  }

  @Override
  public void preCondition(Bundle target) throws ParamException{
  }
}
