/*
 * Fills the shop activity's shopId from the launching intent's "shop_id" string extra when the
 * router injects it. The target passed to inject must be an OrdinaryShopInfoActivity, because it
 * is cast without a check.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OrdinaryShopInfoActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;


  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.home.activity.OrdinaryShopInfoActivity substitute = (com.garbezo.xiaoba.life.home.activity.OrdinaryShopInfoActivity)target;
    // getStringExtra yields null when the intent lacks "shop_id"; nothing here rejects that case.
    substitute.shopId = substitute.getIntent().getStringExtra("shop_id");
  }

  @Override
  public void preCondition(Bundle tempOutBundle) throws ParamException{
  }
}
