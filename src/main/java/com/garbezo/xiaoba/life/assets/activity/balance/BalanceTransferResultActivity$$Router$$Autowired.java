/*
 * Copies the "money", "mobile" and "remark" string extras of the target's intent into mMoney,
 * mMobile and mRemark. There is no default value here, so an absent extra sets its field to null.
 * inject casts its argument to BalanceTransferResultActivity, and preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BalanceTransferResultActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BalanceTransferResultActivity substitute = (BalanceTransferResultActivity) target;
    substitute.mMoney = substitute.getIntent().getStringExtra("money");
    substitute.mMobile = substitute.getIntent().getStringExtra("mobile");
    substitute.mRemark = substitute.getIntent().getStringExtra("remark");

  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
