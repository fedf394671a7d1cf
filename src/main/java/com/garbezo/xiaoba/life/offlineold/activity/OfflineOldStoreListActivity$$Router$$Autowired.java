/*
 * Copies the "is_search" boolean extra from the launching Intent into
 * OfflineOldStoreListActivity.isSearch when the router injects it, keeping the field's current
 * value when the extra is absent; preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OfflineOldStoreListActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    OfflineOldStoreListActivity substitute = (OfflineOldStoreListActivity) target;

    substitute.isSearch = substitute.getIntent().getBooleanExtra("is_search", substitute.isSearch);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
