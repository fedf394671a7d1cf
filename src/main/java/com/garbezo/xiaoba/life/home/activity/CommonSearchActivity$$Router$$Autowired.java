/*
 * Copies the search type, second category id, keyword and back-home flag from the launching
 * Intent's extras into the matching fields of the CommonSearchActivity passed to inject.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class CommonSearchActivity$$Router$$Autowired implements ISyringe {

  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    CommonSearchActivity ti = (CommonSearchActivity) target;
    ti.searchType = (java.lang.String)ti.getIntent().getStringExtra("search_type");
    ti.mSecondCategoryId = (java.lang.String)ti.getIntent().getStringExtra("second_category");
    ti.keywordStr = (java.lang.String)ti.getIntent().getStringExtra("keyword");
    // A missing back_home extra keeps the field's current value. A missing string extra sets its
    // field to null.
    ti.backHome = ti.getIntent().getIntExtra("back_home", ti.backHome);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
  }
}
