/*
 * Fills type and group_type of a PinTuanOrderListActivity passed to inject, each from the int
 * extra of the same name. Each falls back to the field's current value, so a missing extra changes
 * nothing.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PinTuanOrderListActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
	// The cast throws ClassCastException if inject receives any other kind of object.
	PinTuanOrderListActivity substitute = (PinTuanOrderListActivity)target;
    substitute.type = (int) substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.group_type = (int) substitute.getIntent().getIntExtra("group_type", substitute.group_type);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
