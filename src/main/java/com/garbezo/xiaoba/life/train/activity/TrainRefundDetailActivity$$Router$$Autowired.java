/*
 * Copies the launching Intent's "passenger_id" string extra into
 * TrainRefundDetailActivity.passenger_id when inject is called. preCondition checks nothing, so a
 * missing extra just leaves the field null.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * This is Auto-Create Code!!!Please don't revise it!!!
 */
public class TrainRefundDetailActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        TrainRefundDetailActivity autowired = (TrainRefundDetailActivity)target;
        // The target is cast without a check, so passing any object other than a
        // TrainRefundDetailActivity throws ClassCastException.
        autowired.passenger_id = autowired.getIntent().getStringExtra("passenger_id");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
