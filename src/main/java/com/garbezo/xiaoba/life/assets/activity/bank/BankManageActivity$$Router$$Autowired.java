package com.garbezo.xiaoba.life.assets.activity.bank;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Router Parameter Autowired , DO NOT EDIT!!!
 */
public class BankManageActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;
  
  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BankManageActivity substitute = (BankManageActivity)target;
    substitute.walletStatus = substitute.getIntent().getBooleanExtra("wallet_status", substitute.walletStatus);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
  
}
