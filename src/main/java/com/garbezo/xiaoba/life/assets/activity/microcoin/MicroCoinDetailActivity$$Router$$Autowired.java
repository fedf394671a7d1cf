/*
 * Copies the launching intent's extras into a MicroCoinDetailActivity: the JSON payload, the
 * title, the detail type and the id.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MicroCoinDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MicroCoinDetailActivity substitute = (MicroCoinDetailActivity)target;
    substitute.mAssetsNumberInfoStr = substitute.getIntent().getStringExtra("assets_number_info_str");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    // Int extras fall back to the field's current value, which is 0 on a new activity. A missing
    // "type" therefore selects the local-JSON branch of initData, and a missing "id" becomes 0.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {}
}
