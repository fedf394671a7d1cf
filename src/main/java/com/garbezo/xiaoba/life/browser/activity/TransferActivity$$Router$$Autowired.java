/*
 * Fills TransferActivity's goodsId from the launching intent's "goods_id" string extra and logs an
 * error when it is absent. preCondition separately checks that a bundle holds that key.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TransferActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(final Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    // The target must be a TransferActivity, or the cast throws ClassCastException.
    TransferActivity substitute = (TransferActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("goods_id");

    // A missing extra only logs; goodsId stays null and inject returns normally.
    if (null == substitute.goodsId) {
      Log.e("AutowiredProcessor", "The field 'goodsId' is null,field description is:产品id,in class '" + TransferActivity.class.getName() + "!");
    }

  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  // A bundle without the "goods_id" key is rejected with ParamException.
  if(!bundle.containsKey("goods_id")){
    throw new ParamException("goods_id");
  }
  }
}
