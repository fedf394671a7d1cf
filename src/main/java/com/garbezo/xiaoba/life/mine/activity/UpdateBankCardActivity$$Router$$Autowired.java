/*
 * Reads the target UpdateBankCardActivity's launch intent and copies the extras "id", "bankInfo",
 * "account_id" and "is_back" into its fields. For the int and boolean extras, the field's current
 * value is the fallback when the extra is absent. A missing "bankInfo" leaves null. preCondition
 * performs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class UpdateBankCardActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(final Object target) {
    jsonService = (JsonService) JsonService.Factory.getSingletonImpl();
    UpdateBankCardActivity substitute = (UpdateBankCardActivity)target;
    // With no "id" extra, mId keeps its default 0, which the activity treats as adding a new card
    // rather than changing one.
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
    substitute.mBankInfo = substitute.getIntent().getStringExtra("bankInfo");
    substitute.accountId = substitute.getIntent().getIntExtra("account_id", substitute.accountId);
    substitute.isBack = substitute.getIntent().getBooleanExtra("is_back", substitute.isBack);
  }

  @Override
  public void preCondition(final Bundle bundle) throws ParamException {
  }

}
