/*
 * Fills a TBWebActivity's url field from the "url" extra of its launching Intent, and logs an
 * error when that extra is missing. preCondition lets a caller reject a Bundle that has no "url"
 * key before launching.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class TBWebActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        TBWebActivity activity = (TBWebActivity) target;
        activity.url = activity.getIntent().getStringExtra("url");
        // A missing extra only logs, and the field stays null. TBWebActivity.initData later treats
        // an empty url as about:blank.
        if (null == activity.url) {
            Log.e("AutowiredProcessor", "The field 'url' is null,field description is:网页地址," + "in class '" + TBWebActivity.class.getName() + "!");
        }
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        if (!bundle.containsKey("url")) {
            throw new ParamException("url");
        }
    }
}
