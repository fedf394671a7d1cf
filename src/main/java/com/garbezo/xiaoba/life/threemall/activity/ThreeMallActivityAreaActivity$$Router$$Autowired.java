/*
 * Fills the area activity's mAreaId and mAreaName from the "area_id" and "area_name" string extras
 * of its launching intent; preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallActivityAreaActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        this.jsonService = JsonService.Factory.getSingletonImpl();
        ThreeMallActivityAreaActivity substitute = (ThreeMallActivityAreaActivity) target;
        // When the intent lacks an extra, getStringExtra returns null and the field takes that
        // null.
        substitute.mAreaId = substitute.getIntent().getStringExtra("area_id");
        substitute.mAreaName = substitute.getIntent().getStringExtra("area_name");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
