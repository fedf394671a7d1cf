/*
 * Fills a BrowserMerchantFlyActivity's fields from the extras of the intent that started it.
 * inject reads each field under its extra key. preCondition rejects a bundle without a URL.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BrowserMerchantFlyActivity$$Router$$Autowired implements ISyringe {
  private JsonService jsonService;

  @Override
  public void inject(Object target) {
    jsonService = JsonService.Factory.getSingletonImpl();
    BrowserMerchantFlyActivity substitute = (BrowserMerchantFlyActivity)target;
    // Unlike the boolean and int fields, url and titleText take no fallback, so a missing extra
    // leaves them null. Only url is logged when absent.
    substitute.url = substitute.getIntent().getStringExtra("url");
    if (null == substitute.url) {
      Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址,in class '" + BrowserMerchantFlyActivity.class.getName() + "!");
    }
    // Each of these getters passes the field's current value as its default. An absent extra
    // therefore keeps the initializer from the activity, for example showTitle stays false and
    // needAddToken stays true.
    substitute.showTitle = substitute.getIntent().getBooleanExtra("show_title", substitute.showTitle);
    substitute.changeTitle = substitute.getIntent().getBooleanExtra("change_title", substitute.changeTitle);
    substitute.titleText = substitute.getIntent().getStringExtra("title_text");
    substitute.showClose = substitute.getIntent().getBooleanExtra("show_close", substitute.showClose);
    substitute.progressColor = substitute.getIntent().getIntExtra("progress_color", substitute.progressColor);
    substitute.show_title_new = substitute.getIntent().getBooleanExtra("show_title_new", substitute.show_title_new);
    substitute.showLocalBack = substitute.getIntent().getBooleanExtra("local_show_back", substitute.showLocalBack);
    substitute.needAddToken = substitute.getIntent().getBooleanExtra("need_token", substitute.needAddToken);
    substitute.titleBarWhite = substitute.getIntent().getBooleanExtra("title_bar_white", substitute.titleBarWhite);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
    // Only the key's presence is checked: a "url" entry mapped to null still passes.
    if (!bundle.containsKey("url")) {
      throw new ParamException("url");
    }
  }
}
