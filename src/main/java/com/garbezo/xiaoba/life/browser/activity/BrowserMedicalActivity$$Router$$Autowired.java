/*
 * Fills a BrowserMedicalActivity from its launch Intent: the page address, the two title flags,
 * the title text and the close flag. preCondition requires a "url" key in the bundle.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BrowserMedicalActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BrowserMedicalActivity substitute = (BrowserMedicalActivity)target;
    // A missing "url" extra leaves url null; this is only logged and does not refuse the launch.
    substitute.url = substitute.getIntent().getStringExtra("url");
    if (null == substitute.url) {
      Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址," + "in class '" + BrowserMedicalActivity.class.getName() + "!");
    }
    // Each boolean extra falls back to the field's current value when it is absent.
    substitute.showTitle = substitute.getIntent().getBooleanExtra("show_title", substitute.showTitle);
    substitute.changeTitle = substitute.getIntent().getBooleanExtra("change_title", substitute.changeTitle);
    // titleText becomes null when "title_text" is absent, because getStringExtra takes no default.
    substitute.titleText = substitute.getIntent().getStringExtra("title_text");
    substitute.showClose = substitute.getIntent().getBooleanExtra("show_close", substitute.showClose);
  }

  @Override
  public void preCondition(Bundle data) throws ParamException {
    // containsKey is true even for a key that maps to null, so a null url still passes.
    if(!data.containsKey("url"))  {
      throw new ParamException("url");
    }
  }
}
