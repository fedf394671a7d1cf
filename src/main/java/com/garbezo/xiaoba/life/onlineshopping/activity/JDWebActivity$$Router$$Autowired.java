/*
 * Copies launch intent extras into the matching fields of a JDWebActivity, and checks that a
 * launch bundle carries the required "url" key. inject reads each extra. For the boolean and int
 * fields it passes the field's current value as the fallback, so the activity's field initializers
 * act as defaults. preCondition is a separate check that rejects a bundle without "url" by
 * throwing ParamException.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class JDWebActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object activity) {
    jsonService = JsonService.Factory.getSingletonImpl();
    JDWebActivity t = (JDWebActivity) activity;
    t.url = t.getIntent().getStringExtra("url");
    // A missing url is only logged: injection goes on and leaves the field null.
    if (t.url == null) {
      Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址,in class '" + JDWebActivity.class.getName() + "!");
    }
    t.showTitle = t.getIntent().getBooleanExtra("show_title", t.showTitle);
    t.changeTitle = t.getIntent().getBooleanExtra("change_title", t.changeTitle);
    t.titleText = t.getIntent().getStringExtra("title_text");
    t.showClose = t.getIntent().getBooleanExtra("show_close", t.showClose);
    t.progressColor = t.getIntent().getIntExtra("progress_color", t.progressColor);
  }

  @Override
  public void preCondition(Bundle data) throws ParamException {
    if (!data.containsKey("url")) throw new ParamException("url");
  }
}
