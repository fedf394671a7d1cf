/*
 * Copies the launching intent's "type" and "navigation_name" string extras into the mType and
 * mAreaName fields of a ThreeMallNavigationAreaActivity target. The target must be that activity
 * or the cast fails, and preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallNavigationAreaActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ThreeMallNavigationAreaActivity substitute = (ThreeMallNavigationAreaActivity)target;
    substitute.mType = substitute.getIntent().getStringExtra("type");
    substitute.mAreaName = substitute.getIntent().getStringExtra("navigation_name");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
