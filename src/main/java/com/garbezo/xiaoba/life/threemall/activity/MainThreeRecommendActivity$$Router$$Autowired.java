/*
 * Copies the intent extras "type", "key_words" and "short_name" into a
 * MainThreeRecommendActivity's fields when inject is called. preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MainThreeRecommendActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    // Prepare
    jsonService = JsonService.Factory.getSingletonImpl();
    // Inject bundle
    MainThreeRecommendActivity substitute = (MainThreeRecommendActivity)target;
    // The current mType is passed as the default, so a missing "type" extra leaves the field
    // unchanged. The two string fields become null instead.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mKeyWords = substitute.getIntent().getStringExtra("key_words");
    substitute.mShortName = substitute.getIntent().getStringExtra("short_name");
  }

  @Override
  public void preCondition(Bundle source) throws ParamException {
  }
}
