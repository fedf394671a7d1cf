/*
 * Copies the string extras alipay_account, alipay_name and idStr from the target activity's
 * launching Intent into its fields of the same names, leaving null for any that are absent;
 * UIRouterUtils.autowire in onCreateViewBefore runs it, and preCondition accepts every bundle.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AlipayBindingActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    AlipayBindingActivity substitute = (AlipayBindingActivity) target;
    substitute.alipay_account = substitute.getIntent().getStringExtra("alipay_account");
    substitute.alipay_name = substitute.getIntent().getStringExtra("alipay_name");
    substitute.idStr = substitute.getIntent().getStringExtra("idStr");
  }

  @Override
  public void preCondition(Bundle data) throws ParamException {
  }
}
