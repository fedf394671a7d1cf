/*
 * Copies launch extras from the activity's Intent into the fields of BrowserAirX5Activity when the
 * router injects it, and rejects route parameters that lack a url. Boolean extras fall back to the
 * field's current value, so the defaults declared on the activity stay when an extra is missing,
 * while string extras become null when absent.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BrowserAirX5Activity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BrowserAirX5Activity activity = (BrowserAirX5Activity) target;
        // A missing url is only logged here; the activity later loads about:blank for an empty
        // url.
        activity.url = activity.getIntent().getStringExtra("url");
        if (activity.url == null) {
            Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址,in class '" + BrowserAirX5Activity.class.getName() + "!");
        }
        activity.showTitle = activity.getIntent().getBooleanExtra("show_title", activity.showTitle);
        activity.changeTitle = activity.getIntent().getBooleanExtra("change_title", activity.changeTitle);
        activity.titleText = activity.getIntent().getStringExtra("title_text");
        activity.showClose = activity.getIntent().getBooleanExtra("show_close", activity.showClose);
        activity.changeStatusBar = activity.getIntent().getBooleanExtra("change_statusBar", activity.changeStatusBar);
    }

    @Override
    public void preCondition(Bundle params) throws ParamException {
        // Only the presence of the "url" key in the route's Bundle is checked, not its value, and
        // its absence throws ParamException.
        if (!params.containsKey("url")) {
            throw new ParamException("url");
        }
    }
}
