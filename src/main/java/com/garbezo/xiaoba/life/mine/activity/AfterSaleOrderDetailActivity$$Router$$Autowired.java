/*
 * Copies the "aftersale_id" and "order_type" extras of the launching Intent into the matching
 * fields of an AfterSaleOrderDetailActivity, and checks no parameters beforehand.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AfterSaleOrderDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.mine.activity.AfterSaleOrderDetailActivity substitute = (com.garbezo.xiaoba.life.mine.activity.AfterSaleOrderDetailActivity)target;
    // getStringExtra gives null for an absent key, so a missing extra leaves the field null.
    substitute.aftersale_id = substitute.getIntent().getStringExtra("aftersale_id");
    substitute.mOrderType = substitute.getIntent().getStringExtra("order_type");
  }

  @Override
  public void preCondition(Bundle data) throws ParamException {
  }
}
