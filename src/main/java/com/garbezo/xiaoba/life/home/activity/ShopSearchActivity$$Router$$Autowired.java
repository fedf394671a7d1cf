/*
 * Copies the shop_id string extra of the starting Intent into ShopSearchActivity.shopId, which
 * stays null when the extra is absent; the search screen then forwards it to the result screen.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ShopSearchActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;



  @Override
  public void preCondition(Bundle extras) throws ParamException {
  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ShopSearchActivity substitute = (ShopSearchActivity)target;

    substitute.shopId = substitute.getIntent().getStringExtra("shop_id");
  }
}
