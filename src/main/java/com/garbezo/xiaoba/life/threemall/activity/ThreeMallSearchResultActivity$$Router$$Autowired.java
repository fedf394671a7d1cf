/*
 * Copies the "key_word" and "short_name" intent extras into the search result screen's mKeyWord
 * and mShortName fields when inject is called with that activity as target.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallSearchResultActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    ThreeMallSearchResultActivity substitute = (ThreeMallSearchResultActivity)target;
    // getStringExtra yields null for a missing extra, so either field can be null afterwards.
    substitute.mKeyWord = substitute.getIntent().getStringExtra("key_word");
    substitute.mShortName = substitute.getIntent().getStringExtra("short_name");
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
