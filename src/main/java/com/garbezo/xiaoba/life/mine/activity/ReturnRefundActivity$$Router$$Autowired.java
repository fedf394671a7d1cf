/*
 * Fills the string fields of a ReturnRefundActivity from the extras of the Intent that started it.
 * preCondition is empty, so it never rejects a bundle.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Autowired代理类,用于注入参数
 */
public class ReturnRefundActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ReturnRefundActivity substitute = (ReturnRefundActivity)target;
    // getStringExtra leaves a field null when its key is absent. The key "order_type" goes into
    // mOrderType, while the other keys match their field names.
    substitute.goodsInfo = substitute.getIntent().getStringExtra("goodsInfo");
    substitute.orderStatus = substitute.getIntent().getStringExtra("orderStatus");
    substitute.activity_title = substitute.getIntent().getStringExtra("activity_title");
    substitute.mOrderType = substitute.getIntent().getStringExtra("order_type");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
