/*
 * Copies the launch intent's level_flag_value string extra into the FansInfoActivity given as
 * target; the cast requires that type, and a missing extra sets the field to null.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class FansInfoActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    FansInfoActivity substitute = (FansInfoActivity)target;
    substitute.level_flag_value = substitute.getIntent().getStringExtra("level_flag_value");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
