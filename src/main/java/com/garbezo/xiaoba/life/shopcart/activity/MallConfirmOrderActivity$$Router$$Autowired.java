/*
 * Copies launch extras from a MallConfirmOrderActivity's intent into its package-private fields
 * when inject is called with that activity. Each string field takes its extra, or null when the
 * key is absent. Each int field passes its own current value as the default, so a missing key
 * leaves that field as it was.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MallConfirmOrderActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MallConfirmOrderActivity substitute = (MallConfirmOrderActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
    substitute.goodstype = substitute.getIntent().getStringExtra("goodstype");
    substitute.isBuyNow = substitute.getIntent().getStringExtra("isBuyNow");
    substitute.skuId = substitute.getIntent().getStringExtra("skuId");
    substitute.buyNumber = substitute.getIntent().getStringExtra("buyNumber");
    // The extra key differs from the field here: "member_manager_id" fills managerId.
    substitute.managerId = substitute.getIntent().getStringExtra("member_manager_id");
    substitute.flagValue = substitute.getIntent().getIntExtra("flagValue", substitute.flagValue);
    substitute.group_id = substitute.getIntent().getIntExtra("group_id", substitute.group_id);
    substitute.activity_type = substitute.getIntent().getIntExtra("activity_type", substitute.activity_type);
    substitute.is_onorder_sp = substitute.getIntent().getIntExtra("is_onorder_sp", substitute.is_onorder_sp);
  }

  /**
   * Makes no bundle checks and never throws, so any bundle passes.
   */
  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
