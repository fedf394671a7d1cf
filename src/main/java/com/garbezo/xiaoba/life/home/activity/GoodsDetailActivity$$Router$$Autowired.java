/*
 * Copies the "goods_type" and "goods_id" string extras from a GoodsDetailActivity's launching
 * intent into its goods_type and goods_id fields. Missing extras become null, and passing any
 * other target type throws ClassCastException at the cast.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class GoodsDetailActivity$$Router$$Autowired implements ISyringe
{
  private JsonService jsonService;


  public void inject(Object target)
  {
    jsonService = JsonService.Factory.getSingletonImpl();

    GoodsDetailActivity substitute = (GoodsDetailActivity)target;

    substitute.goods_type = substitute.getIntent().getStringExtra("goods_type");
    substitute.goods_id = substitute.getIntent().getStringExtra("goods_id");


  }

  public void preCondition(Bundle ensureBundle) throws ParamException {

  }
}
