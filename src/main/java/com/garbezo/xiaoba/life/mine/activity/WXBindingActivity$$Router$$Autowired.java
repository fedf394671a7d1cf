/*
 * Fills a WXBindingActivity's is_change_bind field from the "is_change_bind" string extra of the
 * intent that started it, when the router calls inject with that activity.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class WXBindingActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(final Object target) {
    this.jsonService = JsonService.Factory.getSingletonImpl();

    WXBindingActivity substitute = (WXBindingActivity) target;

    // getStringExtra gives null if the extra was not sent, so the field can be null afterwards.
    substitute.is_change_bind = substitute.getIntent().getStringExtra("is_change_bind");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
