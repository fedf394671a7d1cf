/*
 * Copies the "order_status_flag" and "order_type" string extras from the target's launching Intent
 * into the matching package-private fields of MallOrderListActivity. inject casts the target, so
 * it must be given a MallOrderListActivity.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MallOrderListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService= JsonService.Factory.getSingletonImpl();
    MallOrderListActivity substitute = (MallOrderListActivity)target;
    // Either field is left null when its extra is absent; the activity treats a null order_type
    // like an empty one.
    substitute.order_status_flag = substitute.getIntent().getStringExtra("order_status_flag");
    substitute.order_type = substitute.getIntent().getStringExtra("order_type");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
