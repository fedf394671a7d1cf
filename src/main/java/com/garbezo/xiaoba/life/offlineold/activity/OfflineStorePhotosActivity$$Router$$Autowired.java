/*
 * Copies the "shop_id" int extra from the launching intent into the shopId field of the
 * OfflineStorePhotosActivity passed to inject.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineStorePhotosActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineStorePhotosActivity activity = (OfflineStorePhotosActivity) target;
    // Passing the current field as the default keeps shopId unchanged, 0 unless set earlier, when
    // the extra is missing.
    activity.shopId = activity.getIntent().getIntExtra("shop_id", activity.shopId);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
