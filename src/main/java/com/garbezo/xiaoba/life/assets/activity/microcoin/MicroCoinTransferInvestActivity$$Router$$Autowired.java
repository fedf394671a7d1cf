/*
 * Copies the coin_id, withdraw_type and project_id string extras from the target activity's
 * launching Intent into its mCoinId, withdrawType and projectId fields. preCondition checks
 * nothing, so an omitted extra leaves its field null.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MicroCoinTransferInvestActivity$$Router$$Autowired implements ISyringe {
  private  JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The cast expects the router to pass a MicroCoinTransferInvestActivity; any other target
    // throws ClassCastException here.
    MicroCoinTransferInvestActivity substitute = (MicroCoinTransferInvestActivity) target;
    substitute.mCoinId  = substitute.getIntent().getStringExtra("coin_id");
    substitute.withdrawType  = substitute.getIntent().getStringExtra("withdraw_type");
    substitute.projectId  = substitute.getIntent().getStringExtra("project_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
