/*
 * Copies launch parameters from an OrderConfirmPayActivity's intent extras into that activity's
 * fields, one extra per field. A string extra that is absent becomes null. The int and boolean
 * extras fall back to the field's current value, so an absent key leaves those fields unchanged.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OrderConfirmPayActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();

    // The cast throws ClassCastException if target is any other type, so inject must only be given
    // an OrderConfirmPayActivity.
    OrderConfirmPayActivity substitute = (OrderConfirmPayActivity)target;
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
    substitute.pay_money = substitute.getIntent().getStringExtra("pay_money");
    substitute.order_amount = substitute.getIntent().getStringExtra("order_amount");
    substitute.goodsType = substitute.getIntent().getStringExtra("goodsType");
    substitute.integral_number = substitute.getIntent().getStringExtra("integral_number");
    substitute.cate_id = substitute.getIntent().getStringExtra("cate_id");
    substitute.integral = substitute.getIntent().getStringExtra("integral");
    substitute.talent_id = substitute.getIntent().getStringExtra("talent_id");
    // Several keys differ from their field names: account_id, member_manager_id, is_cancel_order,
    // shop_id and pay_channel. Renaming either the field or the key must keep this pairing in step
    // with the code that builds the intent.
    substitute.mAccountId = substitute.getIntent().getIntExtra("account_id", substitute.mAccountId);
    substitute.managerId = substitute.getIntent().getStringExtra("member_manager_id");
    substitute.isCancelOrder = substitute.getIntent().getIntExtra("is_cancel_order", substitute.isCancelOrder);
    substitute.taxis_order_sn = substitute.getIntent().getStringExtra("taxis_order_sn");
    // Example: with no isCheckedCoin extra, a field that is already true stays true.
    substitute.isCheckedCoin = substitute.getIntent().getBooleanExtra("isCheckedCoin", substitute.isCheckedCoin);
    substitute.given_amount = substitute.getIntent().getStringExtra("given_amount");
    substitute.shopId = substitute.getIntent().getStringExtra("shop_id");
    substitute.payChannel = substitute.getIntent().getStringExtra("pay_channel");
    substitute.where_from = substitute.getIntent().getStringExtra("where_from");
    substitute.customPayUrl = substitute.getIntent().getStringExtra("customPayUrl");
    substitute.app_id = substitute.getIntent().getStringExtra("app_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
