/*
 * Fills the target activity's mId from the "id" string extra of its launch Intent; preCondition
 * checks nothing.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallFeedBackDetailActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        ThreeMallFeedBackDetailActivity substitute = (ThreeMallFeedBackDetailActivity)target;

        // getStringExtra yields null when the Intent has no "id" extra, so mId can be null.
        substitute.mId = ((ThreeMallFeedBackDetailActivity)target).getIntent().getStringExtra("id");
        
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        
    }
}
