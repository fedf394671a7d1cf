/*
 * Copies launch extras from the target activity's intent into its package-visible fields when the
 * router injects it: search type, second category id and keyword as strings, and the back-home
 * flag as an int. preCondition checks nothing, so no extra is required.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class IntegraSearchActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    IntegraSearchActivity substitute = (IntegraSearchActivity) target;
    substitute.searchType = substitute.getIntent().getStringExtra("search_type");
    substitute.mSecondCategoryId = substitute.getIntent().getStringExtra("second_category");
    substitute.keywordStr = substitute.getIntent().getStringExtra("keyword");
    // Passing the field's current value as the default keeps it (zero for a fresh int field) when
    // the "back_home" extra is absent.
    substitute.backHome = substitute.getIntent().getIntExtra("back_home", substitute.backHome);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
