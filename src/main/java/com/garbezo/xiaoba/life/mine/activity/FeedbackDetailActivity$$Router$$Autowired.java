/*
 * Router injector for FeedbackDetailActivity: inject casts the target and copies the "feedback_id"
 * string extra of its Intent into its field; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class FeedbackDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    FeedbackDetailActivity substitute = (FeedbackDetailActivity)target;
    //noinspection ConstantConditions
    substitute.feedback_id = substitute.getIntent().getStringExtra("feedback_id");
  }

  @Override
  public void preCondition(Bundle rawParam) throws ParamException {
  }
}
