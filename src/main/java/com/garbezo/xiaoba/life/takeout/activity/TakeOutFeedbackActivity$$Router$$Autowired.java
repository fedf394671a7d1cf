/*
 * Copies the "module_type" integer extra from the launching Intent into
 * TakeOutFeedbackActivity.mModuleType, keeping the field's current value (0 on a new instance)
 * when the extra is absent; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.content.Intent;
import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TakeOutFeedbackActivity$$Router$$Autowired implements ISyringe {

  @Override public void preCondition(Bundle savedState) throws ParamException {
  }

  private JsonService jsonService;

  @Override
  public void inject(Object o) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TakeOutFeedbackActivity target = (TakeOutFeedbackActivity) o;
    Intent intent = ((TakeOutFeedbackActivity) o).getIntent();
    target.mModuleType = intent.getIntExtra("module_type", target.mModuleType); //持有默认值
  }
}
