/*
 * Copies three string extras from the launching Intent into OfflinePayImmediatelyActivity's
 * package-visible fields when inject is called with that activity. The "shop_id" extra lands in
 * id_2, and "from" and "is_old_store_id" land in fields of the same names.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflinePayImmediatelyActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The target must be an OfflinePayImmediatelyActivity, or this cast throws ClassCastException.
    OfflinePayImmediatelyActivity substitute = (OfflinePayImmediatelyActivity)target;
    // A missing extra leaves the field null, which the activity's isEmpty checks treat the same as
    // an empty string.
    substitute.id_2 = (java.lang.String) substitute.getIntent().getStringExtra("shop_id");
    substitute.from = (java.lang.String) substitute.getIntent().getStringExtra("from");
    substitute.is_old_store_id = (java.lang.String) substitute.getIntent().getStringExtra("is_old_store_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
