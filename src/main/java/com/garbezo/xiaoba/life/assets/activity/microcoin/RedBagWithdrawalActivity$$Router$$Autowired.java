/*
 * Copies launch extras from the target activity's intent into its fields. The "total_balance"
 * extra goes into maxMoney and the "type" extra into type. Each field keeps its current value when
 * its extra is absent. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class RedBagWithdrawalActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService=JsonService.Factory.getSingletonImpl();
    RedBagWithdrawalActivity $$substitute = (RedBagWithdrawalActivity)target;
    $$substitute.maxMoney = $$substitute.getIntent().getDoubleExtra("total_balance", $$substitute.maxMoney);
    $$substitute.type = $$substitute.getIntent().getIntExtra("type", $$substitute.type);
  }

  @Override
  public void preCondition(Bundle arguments) throws ParamException {
  }
}
