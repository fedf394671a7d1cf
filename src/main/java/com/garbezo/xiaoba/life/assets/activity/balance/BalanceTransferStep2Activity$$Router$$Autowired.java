/*
 * Copies the "user_info" intent string extra into the activity's mUserInfoStr when the router
 * injects it. preCondition checks nothing, so a missing extra leaves the field null.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceTransferStep2Activity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  @Override
  public void preCondition(Bundle params) throws ParamException {
  }

  @Override
  public void inject(Object object) {
    this.jsonService = JsonService.Factory.getSingletonImpl();
    BalanceTransferStep2Activity t = (BalanceTransferStep2Activity)object;
    t.mUserInfoStr= t.getIntent().getStringExtra("user_info");
  }
}
