/*
 * Copies four string extras from the intent that started a ThreeMallShareActivity into its
 * package-private fields, under the keys goodsDetailJson, taoWordJson, short_name and coupon_url.
 * A missing extra leaves its field null. preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeMallShareActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;


    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast throws ClassCastException if target is any other type.
        ThreeMallShareActivity substitute = (ThreeMallShareActivity)target;
            substitute.mGoodsDetailJson = substitute.getIntent().getStringExtra("goodsDetailJson");
            substitute.mTaoWordJson = substitute.getIntent().getStringExtra("taoWordJson");
            substitute.mShortName = substitute.getIntent().getStringExtra("short_name");
            substitute.mCouponUrl = substitute.getIntent().getStringExtra("coupon_url");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
