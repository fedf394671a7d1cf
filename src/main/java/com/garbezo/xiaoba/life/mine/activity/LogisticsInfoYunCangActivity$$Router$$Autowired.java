/*
 * Its inject method copies only the post_no extra into a LogisticsInfoYunCangActivity, leaving it
 * null when absent, and preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class LogisticsInfoYunCangActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    LogisticsInfoYunCangActivity substitute = (LogisticsInfoYunCangActivity)target;
    substitute.post_no = substitute.getIntent().getStringExtra("post_no");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
