/*
 * Copies the "orderId" and "goods_type" string extras from the launching Intent into
 * MallOrderQuickActivity's package-private fields. inject casts the target, so it only accepts
 * that activity.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MallOrderQuickActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService= JsonService.Factory.getSingletonImpl();
    MallOrderQuickActivity substitute = (MallOrderQuickActivity)target;
    // A missing extra leaves the field null.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.goods_type = substitute.getIntent().getStringExtra("goods_type");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
