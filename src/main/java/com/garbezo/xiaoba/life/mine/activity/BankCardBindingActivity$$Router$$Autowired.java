/*
 * Copies intent extras into a BankCardBindingActivity when the router injects it. The "isJump"
 * extra becomes mIsJump, and the "account_id" extra becomes accountId.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BankCardBindingActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void preCondition(Bundle savedInstanceState) throws ParamException {
    
  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    com.garbezo.xiaoba.life.mine.activity.BankCardBindingActivity substitute = (com.garbezo.xiaoba.life.mine.activity.BankCardBindingActivity)target;
    // The field's current value is the default, so a missing extra leaves mIsJump false.
    substitute.mIsJump = substitute.getIntent().getBooleanExtra("isJump", substitute.mIsJump);
    substitute.accountId = substitute.getIntent().getStringExtra("account_id");
  }
}
