/*
 * Router injector for IntegralSearchResultActivity: inject copies the Intent's "keyword" string
 * extra into the activity's keywordStr field, and preCondition performs no parameter checks, so
 * any bundle passes.
 */
package com.garbezo.xiaoba.life.integral.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * POST Params[com.garbezo.xiaoba.life.integral.activity.IntegralSearchResultActivity]
 *
 */
public class IntegralSearchResultActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The cast throws ClassCastException if target is not this activity.
    IntegralSearchResultActivity substitute = (IntegralSearchResultActivity) target;
    substitute.keywordStr = substitute.getIntent()
        .getStringExtra("keyword");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
