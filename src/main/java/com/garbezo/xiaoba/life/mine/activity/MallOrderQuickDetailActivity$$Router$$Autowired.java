/*
 * Copies the string extras "dataJson" and "goods_type" from the launching Intent into the matching
 * package-private fields of the target. The target must be a MallOrderQuickDetailActivity or the
 * cast fails, and an absent extra leaves null. preCondition performs no checks.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MallOrderQuickDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    MallOrderQuickDetailActivity substitute = (MallOrderQuickDetailActivity)target;
    substitute.dataJson = substitute.getIntent().getStringExtra("dataJson");
    substitute.goods_type = substitute.getIntent().getStringExtra("goods_type");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
