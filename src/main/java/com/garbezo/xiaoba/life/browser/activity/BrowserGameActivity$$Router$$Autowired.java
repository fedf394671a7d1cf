/*
 * Copies the launching Intent's extras into BrowserGameActivity's package-visible fields, and
 * checks that a bundle carries the required url key. inject must run before the activity reads
 * those fields. When an extra is absent, a boolean keeps the field's declared value and a string
 * becomes null.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Autowire List<p>
 * <p>
 * bool:4   String:2
 */
public class BrowserGameActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BrowserGameActivity substitute = (BrowserGameActivity) target;

        Intent intent = substitute.getIntent();
        substitute.mUrl = intent.getStringExtra("url");
        // A missing url is only logged here; preCondition is what rejects a bundle that lacks the
        // key.
        if (substitute.mUrl == null) {
            Log.e("AutowiredProcessor","The field 'mUrl' is null,field description is:网页地址,in class '"+ BrowserGameActivity.class.getName()+"!");
        }

        // Passing the field as the default keeps its declared value, so showTitle stays false when
        // there is no show_title extra.
        substitute.showTitle = intent.getBooleanExtra("show_title", substitute.showTitle);
        substitute.changeTitle = intent.getBooleanExtra("change_title", substitute.changeTitle);
        substitute.titleText = intent.getStringExtra("title_text");
        substitute.showClose = intent.getBooleanExtra("show_close", substitute.showClose);
        substitute.changeStatusBar = intent.getBooleanExtra("change_statusBar", substitute.changeStatusBar);

    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        if (!bundle.containsKey("url")) {
            throw new ParamException("url");
        }
    }
}
