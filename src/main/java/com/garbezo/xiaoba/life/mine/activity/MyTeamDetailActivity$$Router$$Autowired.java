/*
 * Fills MyTeamDetailActivity.mType from the "type" string extra of the activity's launching intent
 * when the router's autowire step hands the activity to inject. preCondition accepts every bundle
 * without checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MyTeamDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = JsonService.Factory.getSingletonImpl();

    MyTeamDetailActivity substitute = (MyTeamDetailActivity)target;
    // The extra must be present, because the activity compares mType with "0" to choose member
    // data over shop data.
    substitute.mType = substitute.getIntent().getStringExtra("type"); 
  }

  /**
   * The method that be used to check the parameters
   */
  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
