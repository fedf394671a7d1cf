/*
 * Copies the launching intent's extras into a MyTeamActivity instance: "account_coin" into
 * mTotalMoney and "today_micro_income" into mTodayMicroIncome; preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MyTeamActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MyTeamActivity t = (MyTeamActivity)target;
    // Passing the field itself as the default keeps its current value (0.0 on a fresh activity)
    // when the extra is absent, while getStringExtra just yields null.
    t.mTotalMoney = t.getIntent().getDoubleExtra("account_coin", t.mTotalMoney);
    t.mTodayMicroIncome = t.getIntent().getStringExtra("today_micro_income");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
