/*
 * Copies the "shopId" string extra from the target's launching Intent into its shopId field. The
 * target must be a PreviousPeriodActivity, or the cast throws ClassCastException.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PreviousPeriodActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.pintuan.activity.PreviousPeriodActivity substitute = (com.garbezo.xiaoba.life.pintuan.activity.PreviousPeriodActivity)target;
    substitute.shopId = (java.lang.String)substitute.getIntent().getStringExtra("shopId");
  }

  /**
   * No checks are made on the bundle, so if the "shopId" extra is absent, getStringExtra gives the
   * activity a null shopId.
   */
  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
