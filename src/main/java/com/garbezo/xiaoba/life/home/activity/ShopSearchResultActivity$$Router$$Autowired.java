/*
 * Copies the "search_key" and "shop_id" string extras of the launching Intent into
 * ShopSearchResultActivity's package-private fields. inject casts its target to that activity, so
 * any other target throws ClassCastException.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ShopSearchResultActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void preCondition(Bundle params) throws ParamException {

  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ShopSearchResultActivity substitute = (ShopSearchResultActivity)target;
    // getStringExtra returns null when the extra is absent, and that null replaces the activity's
    // "" default.
    substitute.search_key = substitute.getIntent().getStringExtra("search_key");
    substitute.shopId = substitute.getIntent().getStringExtra("shop_id");
  }
}
