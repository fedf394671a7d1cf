/*
 * Fills OrderPaySuccessActivity's five routing fields from its intent's string extras, each
 * becoming null when its key is absent; the member_manager_id key lands in managerId.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OrderPaySuccessActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();

    // Throws ClassCastException for any other target type.
    OrderPaySuccessActivity substitute = (OrderPaySuccessActivity)target;
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
    substitute.goodsType = substitute.getIntent().getStringExtra("goodsType");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.managerId = substitute.getIntent().getStringExtra("member_manager_id");
    substitute.payType = substitute.getIntent().getStringExtra("payType");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
