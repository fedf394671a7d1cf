/*
 * Copies launch-intent extras into a BrowserTakingActivity's url and title fields and checks that
 * the launch bundle carries a url. String extras become null when absent, while boolean extras
 * keep the field's current value as their default. A missing url is only logged in inject;
 * preCondition is where a bundle without the url key is rejected.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BrowserTakingActivity$$Router$$Autowired implements ISyringe {
    private JsonService serializationService;

    @Override
    public void inject(final Object object) {
        serializationService = JsonService.Factory.getSingletonImpl();
        BrowserTakingActivity substitute = (BrowserTakingActivity) object;
        substitute.url = substitute.getIntent().getStringExtra("url");

        if (null == substitute.url){
            Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址,in class '" + BrowserTakingActivity.class.getName() + "!");
        }

        // Using the field as the default keeps showTitle false, changeTitle true and showClose
        // false when their extras are absent.
        substitute.showTitle = substitute.getIntent().getBooleanExtra("show_title", substitute.showTitle);
        substitute.changeTitle = substitute.getIntent().getBooleanExtra("change_title", substitute.changeTitle);
        substitute.titleText = substitute.getIntent().getStringExtra("title_text");
        substitute.showClose = substitute.getIntent().getBooleanExtra("show_close", substitute.showClose);
    }

    @Override
    public void preCondition(final Bundle bundle) throws ParamException {
        // Only the key's presence is checked, so a url mapped to null or to an empty string
        // passes.
        if (!bundle.containsKey("url")){
            throw new ParamException("url");
        }
    }
}
