/*
 * Copies the goodsInfo and order_sn string extras from the launching Intent into the matching
 * fields of an EditLogisticsNumberActivity when inject is called on it; a missing extra leaves its
 * field null.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class EditLogisticsNumberActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    EditLogisticsNumberActivity substitute = (EditLogisticsNumberActivity)target;
    substitute.goodsInfo = substitute.getIntent().getStringExtra("goodsInfo");
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }

  @Override
  public void preCondition(Bundle mBundle) throws ParamException {
  }
}
