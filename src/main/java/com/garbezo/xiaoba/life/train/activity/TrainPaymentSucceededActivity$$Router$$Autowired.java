/*
 * Fills TrainPaymentSucceededActivity.money and order_sn from the string extras "money" and
 * "order_sn". Either field becomes null when its extra is missing. preCondition performs no
 * checking and so accepts any bundle.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TrainPaymentSucceededActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.train.activity.TrainPaymentSucceededActivity substitute = (com.garbezo.xiaoba.life.train.activity.TrainPaymentSucceededActivity)target;
    substitute.money = substitute.getIntent().getStringExtra("money");
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
