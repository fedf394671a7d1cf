/*
 * Router injector for FeedbackActivity: inject casts the target and copies the "tagStr" and
 * "feedback_id" string extras of its launching Intent into its package-private fields;
 * preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class FeedbackActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();
    // The target must be a FeedbackActivity, or this cast throws ClassCastException.
    FeedbackActivity substitute = (FeedbackActivity)target;
    //noinspection ConstantConditions
    substitute.tagStr = substitute.getIntent().getStringExtra("tagStr");
    //noinspection ConstantConditions
    substitute.feedback_id = substitute.getIntent().getStringExtra("feedback_id");
  }

  @Override
  public void preCondition(Bundle rawParam) throws ParamException {
  }
}
