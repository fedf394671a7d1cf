/*
 * Copies the launch parameters from the target activity's intent into its package-visible fields
 * when the router injects it. A missing string extra leaves its field null. creditsLimit passes
 * its own current value as the default, so without the extra it keeps that value. preCondition is
 * empty, so no parameter is checked before the activity reads these fields.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MicroCoinWithdrawActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl() ;
    com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawActivity substitute = (com.garbezo.xiaoba.life.assets.activity.microcoin.MicroCoinWithdrawActivity)target;
    substitute.mCoinId  = substitute.getIntent().getStringExtra("coin_id") ;
    substitute.withdrawType  = substitute.getIntent().getStringExtra("withdraw_type") ;
    substitute.projectId  = substitute.getIntent().getStringExtra("project_id") ;
    // On a freshly created activity the default is the field's initial 0, so creditsLimit stays 0
    // when no "credits_limit" extra is supplied.
    substitute.creditsLimit  = substitute.getIntent().getIntExtra("credits_limit", substitute.creditsLimit);
    substitute.redpacketType  = substitute.getIntent().getStringExtra("redpacketType") ;
    substitute.redpacketOprType  = substitute.getIntent().getStringExtra("redpacketOprType") ;
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
