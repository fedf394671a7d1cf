/*
 * Generated router injector that copies the intent extras "maxMoney", "type" and "agent_id" into
 * the activity's package-visible fields on each inject call. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BusinessRedEnvelopesWithdrawalActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BusinessRedEnvelopesWithdrawalActivity substitute = (BusinessRedEnvelopesWithdrawalActivity)target;
    // When an extra is absent, maxMoney and type keep their current field values, while agent_id
    // becomes whatever getStringExtra returns for a missing key.
    substitute.maxMoney = substitute.getIntent().getDoubleExtra("maxMoney", substitute.maxMoney);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.agent_id = substitute.getIntent().getStringExtra("agent_id");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
