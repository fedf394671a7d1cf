/*
 * Copies the launching intent's "id" extra into MicroCoinDetailTransferActivity.mId whenever
 * inject is called.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MicroCoinDetailTransferActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MicroCoinDetailTransferActivity substitute = (MicroCoinDetailTransferActivity)target;
    // The id is read as a string, so an absent extra leaves mId null, and mId goes into the
    // request map as it stands.
    substitute.mId = substitute.getIntent().getStringExtra("id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {}
}
