/*
 * Copies the launch Intent's extras into the matching fields of a PTMicroCoinWithdrawActivity when
 * the router injects it; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PTMicroCoinWithdrawActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService=JsonService.Factory.getSingletonImpl();
    // The router must pass the matching activity, or this cast throws ClassCastException.
    PTMicroCoinWithdrawActivity castTarget$$=((PTMicroCoinWithdrawActivity)target);
    // getStringExtra returns null for a missing extra, so mCoinId, withdrawType, projectId and
    // both red-packet fields can be null after injection.
    castTarget$$.mCoinId = castTarget$$.getIntent().getStringExtra("coin_id");
    castTarget$$.withdrawType = castTarget$$.getIntent().getStringExtra("withdraw_type");
    // Numeric extras fall back to the field's current value, so a missing account_coin or
    // credits_limit leaves the activity's default of 0 in place.
    castTarget$$.accountCoin = castTarget$$.getIntent().getDoubleExtra("account_coin", castTarget$$.accountCoin);
    castTarget$$.projectId = castTarget$$.getIntent().getStringExtra("project_id");
    castTarget$$.creditsLimit = castTarget$$.getIntent().getIntExtra("credits_limit", castTarget$$.creditsLimit);
    castTarget$$.redpacketType = castTarget$$.getIntent().getStringExtra("redpacketType");
    castTarget$$.redpacketOprType = castTarget$$.getIntent().getStringExtra("redpacketOprType");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
