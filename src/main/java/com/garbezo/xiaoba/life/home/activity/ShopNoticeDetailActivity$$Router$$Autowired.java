/*
 * Copies the notice_content string extra of the starting Intent into a ShopNoticeDetailActivity's
 * field; the field stays null when the extra is missing.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ShopNoticeDetailActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;



  @Override
  public void preCondition(Bundle extras) throws ParamException {
  }

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ShopNoticeDetailActivity substitute = (ShopNoticeDetailActivity)target;

    // The key must match the one the opening screen puts into its extras.
    substitute.notice_content = substitute.getIntent().getStringExtra("notice_content");
  }
}
