/*
 * Copies the launch Intent's extras into the fields of a BrowserTakeOutActivity. It reads the same
 * keys as the pay page, plus "referer_type" and "once_back", and preCondition requires a "url"
 * key. Boolean and int extras default to the field's current value, so absent keys leave
 * refererType at 0 and onceBack at false, as the activity declares them.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BrowserTakeOutActivity$$Router$$Autowired implements ISyringe
{
  private JsonService jsonService;

  @Override
  public void inject(Object target)
  {
    jsonService = JsonService.Factory.getSingletonImpl();
    BrowserTakeOutActivity substitute = (BrowserTakeOutActivity) target;
    // url, and titleText below, become null when their extras are absent; a null url is only
    // logged.
    substitute.url = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getStringExtra("url");
    if(substitute.url == null){
      Log.e("AutowiredProcessor","The field 'url' is null,field description is:网页地址,in class '" + BrowserTakeOutActivity.class.getName() + "!");
    }

    substitute.showTitle = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("show_title", substitute.showTitle);
    substitute.changeTitle = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("change_title", substitute.changeTitle);

    substitute.titleText = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getStringExtra("title_text");

    substitute.showClose = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("show_close", substitute.showClose);
    // An absent "progress_color" keeps the current progressColor.
    substitute.progressColor = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getIntExtra("progress_color", substitute.progressColor);

    substitute.show_title_new = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("show_title_new", substitute.show_title_new);
    substitute.showLocalBack = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("local_show_back", substitute.showLocalBack);
    // Key names differ from field names here: "need_token" fills needAddToken, and
    // "local_show_back" above fills showLocalBack.
    substitute.needAddToken = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("need_token", substitute.needAddToken);

    substitute.titleBarWhite = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("title_bar_white", substitute.titleBarWhite);
    substitute.isShieldUri = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("is_shield_uri", substitute.isShieldUri);
    // BrowserTakeOutActivity acts only on the value 1; any other number leaves links to the
    // parent's handling.
    substitute.refererType = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getIntExtra("referer_type", substitute.refererType);
    // When onceBack is true, the back key closes the page at once.
    substitute.onceBack = ((com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity) substitute).getIntent().getBooleanExtra("once_back", substitute.onceBack);
  }

  @Override
  public void preCondition(Bundle bundle) throws ParamException {
    // A "url" key that holds null still passes this check.
    if(!bundle.containsKey("url")) throw new ParamException("url");
  }
}
