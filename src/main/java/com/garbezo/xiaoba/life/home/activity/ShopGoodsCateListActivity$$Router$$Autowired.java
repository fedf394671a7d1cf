/*
 * Copies the category_id, category_name and shop_id string extras of the Intent that started a
 * ShopGoodsCateListActivity into its fields.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ShopGoodsCateListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;



  @Override
  public void preCondition(Bundle extras) throws ParamException {
  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ShopGoodsCateListActivity substitute = (ShopGoodsCateListActivity)target;

    // getStringExtra gives null for a missing key, so these fields may be null; the activity wraps
    // each in StringUtils.notNullStr before use.
    substitute.category_id = substitute.getIntent().getStringExtra("category_id");
    substitute.category_name = substitute.getIntent().getStringExtra("category_name");
    // The extra key is shop_id while the field is shopId, so callers must use the key spelled
    // here.
    substitute.shopId = substitute.getIntent().getStringExtra("shop_id");
  }
}
