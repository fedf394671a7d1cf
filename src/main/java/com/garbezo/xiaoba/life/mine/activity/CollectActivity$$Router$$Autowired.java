/*
 * Copies the goods and shop collect counts from the launching Intent's extras into a
 * CollectActivity's package-visible fields. Each extra falls back to the field's current value, so
 * a missing key leaves that count unchanged.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class CollectActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    CollectActivity substitute = (CollectActivity)target;
    substitute.goods_collect_count = substitute.getIntent().getIntExtra("goods_collect_count", substitute.goods_collect_count);
    substitute.shop_collect_count = substitute.getIntent().getIntExtra("shop_collect_count", substitute.shop_collect_count);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
