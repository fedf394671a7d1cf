/*
 * Reads the "shop_id" and "self_id" string extras from a FullReductionActivity's intent into its
 * shopId and selfId fields. When an extra is missing the field becomes null rather than keeping
 * its empty default, and a target of any other type fails the cast.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class FullReductionActivity$$Router$$Autowired implements ISyringe
{
  private JsonService jsonService;


  public void inject(Object target)
  {
    jsonService = JsonService.Factory.getSingletonImpl();

    FullReductionActivity substitute = (FullReductionActivity)target;

    substitute.shopId = substitute.getIntent().getStringExtra("shop_id");
    substitute.selfId = substitute.getIntent().getStringExtra("self_id");


  }

  public void preCondition(Bundle ensureBundle) throws ParamException {

  }
}
