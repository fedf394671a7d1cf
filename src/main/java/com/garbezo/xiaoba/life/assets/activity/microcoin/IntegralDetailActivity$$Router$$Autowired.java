/*
 * Fills an IntegralDetailActivity's item_data field from the launching intent's "item_data" string
 * extra whenever inject is called.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class IntegralDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    IntegralDetailActivity substitute = (IntegralDetailActivity)target;
    // A missing extra leaves item_data null, and the cast above throws ClassCastException for any
    // other target type.
    substitute.item_data = substitute.getIntent().getStringExtra("item_data");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {}
}
