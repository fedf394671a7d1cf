/*
 * Copies the launch intent's "category_id" and "shop_id" string extras into the target activity's
 * cateId and mShopId fields when the router injects it, and preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessSubPageActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BusinessSubPageActivity substitute = (BusinessSubPageActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra leaves the field null.
    substitute.cateId = substitute.getIntent().getStringExtra("category_id");
    substitute.mShopId = substitute.getIntent().getStringExtra("shop_id");
  }

  @Override
  public void preCondition(Bundle arg0) throws ParamException {
  }
}
