/*
 * Fills ExplainActivity.hasCard from the launching intent's boolean "has_card" extra. If the extra
 * is absent, the field keeps its current value. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ExplainActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ExplainActivity substitute = (ExplainActivity) target;
    substitute.hasCard = substitute.getIntent().getBooleanExtra("has_card", substitute.hasCard);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
