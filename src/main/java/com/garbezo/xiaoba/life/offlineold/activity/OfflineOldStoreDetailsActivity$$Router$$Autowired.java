/*
 * Copies the target activity's launch extras into its package-visible fields. The integer
 * "storeId" goes into shop_id and the string "distance" into distance. preCondition makes no
 * checks.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineOldStoreDetailsActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineOldStoreDetailsActivity substitute = (OfflineOldStoreDetailsActivity) target;
    // The fallback is the field's current value, so a missing extra leaves shop_id unchanged (0 on
    // a new activity).
    substitute.shop_id = substitute.getIntent().getIntExtra("storeId", substitute.shop_id);
    substitute.distance = substitute.getIntent().getStringExtra("distance");
  }

  @Override
  public void preCondition(Bundle target) throws ParamException {
  }
}
