/*
 * Copies the user_info and coin_id string extras from the launching intent into the target
 * MicroCoinTransferStep2Activity's mUserInfoStr and mCoinId each time inject runs. It also fetches
 * the JSON service singleton, and preCondition accepts any bundle without checking it.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MicroCoinTransferStep2Activity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MicroCoinTransferStep2Activity substitute = (MicroCoinTransferStep2Activity) target;
    substitute.mUserInfoStr = substitute.getIntent().getStringExtra("user_info");
    substitute.mCoinId = substitute.getIntent().getStringExtra("coin_id");
  }

  @Override
  public void preCondition(Bundle newBundle) throws ParamException {
  }
}
