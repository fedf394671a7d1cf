/*
 * Copies launch-intent extras into the PartCommonSearchActivity passed to inject. The
 * "search_type" and "self_id" ints fall back to the field's current value when the extra is
 * absent. preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

// Generated code.  Do not modify!
public class PartCommonSearchActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    PartCommonSearchActivity substitute = (PartCommonSearchActivity)target;
    substitute.searchType = substitute.getIntent().getIntExtra("search_type", substitute.searchType);
    substitute.mSelf_id = substitute.getIntent().getIntExtra("self_id", substitute.mSelf_id);
    // Unlike the two ints, an absent "search_hot_word" extra sets the field to null rather than
    // keeping its earlier value.
    substitute.searchHotWord = substitute.getIntent().getStringExtra("search_hot_word");
  }

  @Override
  public void preCondition(Bundle extras) throws ParamException {
  }
}
