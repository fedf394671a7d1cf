/*
 * Fills the intent-driven fields of a PinTuanMainActivity passed to inject. shopId is copied
 * straight from the string extra. choose_tab reads the int extra and falls back to the field's
 * current value.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PinTuanMainActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
	PinTuanMainActivity substitute = (PinTuanMainActivity)target;
    // A missing shopId extra yields null here; PinTuanMainActivity.onCreate turns null or empty
    // into "0".
    substitute.shopId = (java.lang.String) substitute.getIntent().getStringExtra("shopId");
    // An absent choose_tab extra leaves the field at its current value, so its initial 0 keeps the
    // home tab.
    substitute.choose_tab = (int) substitute.getIntent().getIntExtra("choose_tab", substitute.choose_tab);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {

  }
}
