/*
 * Copies six order string extras from the intent that started QrCodeConfirmPayActivity into that
 * activity's package-private fields, through the ISyringe injection contract; preCondition
 * performs no checks on the bundle.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class QrCodeConfirmPayActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The cast requires the target to be a QrCodeConfirmPayActivity, or a ClassCastException is
    // thrown. An extra missing from the intent leaves its field null.
    QrCodeConfirmPayActivity substitute = (QrCodeConfirmPayActivity)target;
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
    substitute.pay_money = substitute.getIntent().getStringExtra("pay_money");
    substitute.order_amount = substitute.getIntent().getStringExtra("order_amount");
    substitute.app_id = substitute.getIntent().getStringExtra("app_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
