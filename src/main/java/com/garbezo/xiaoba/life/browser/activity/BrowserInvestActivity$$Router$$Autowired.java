/*
 * Copies intent extras into the fields of a BrowserInvestActivity when the router injects it, and
 * before routing checks that a url is supplied. Boolean extras fall back to the field's current
 * value, so an absent extra keeps the activity's initializer. String extras become null when they
 * are absent.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BrowserInvestActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BrowserInvestActivity substitute = (BrowserInvestActivity)target;
        substitute.url = substitute.getIntent().getStringExtra("url");
        // A missing url is only logged, not rejected; onViewCreated then loads about:blank in its
        // place.
        if (substitute.url == null) {
            Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址,in class '" + BrowserInvestActivity .class.getName() + "!");
        }
        substitute.showTitle = substitute.getIntent().getBooleanExtra("show_title", substitute.showTitle);
        substitute.changeTitle = substitute.getIntent().getBooleanExtra("change_title", substitute.changeTitle);
        substitute.titleText = substitute.getIntent().getStringExtra("title_text");
        substitute.showClose = substitute.getIntent().getBooleanExtra("show_close", substitute.showClose);
        substitute.payState = substitute.getIntent().getStringExtra("pay_state");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        // Only the key's presence is tested, so a url key mapped to null still passes.
        if (!bundle.containsKey("url")) throw new ParamException("url");
    }
}
