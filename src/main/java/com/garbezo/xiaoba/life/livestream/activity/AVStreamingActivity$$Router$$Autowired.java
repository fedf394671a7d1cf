/*
 * Copies the "publish_url" string extra from the activity's launch Intent into
 * AVStreamingActivity.publishUrl when the router calls inject, and preCondition performs no
 * checks.
 */
package com.garbezo.xiaoba.life.livestream.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class AVStreamingActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object object) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast expects inject to be given an AVStreamingActivity, and any other object throws
        // ClassCastException.
        AVStreamingActivity substitute = (AVStreamingActivity) object;
        substitute.publishUrl = substitute.getIntent().getStringExtra("publish_url");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
