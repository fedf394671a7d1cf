/*
 * Fills TBExplainActivity's url field from the intent's "url" string extra when inject runs, and
 * logs an error if the extra is absent. preCondition throws ParamException with the key name when
 * the given bundle has no "url" key.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TBExplainActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    TBExplainActivity substitute = (TBExplainActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    if (null == substitute.url) {
      Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址,"+"in class '" + TBExplainActivity.class.getName() + "!");
    }
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
    if (!bundle.containsKey("url")) {
      throw new ParamException("url");
    }
  }
}
