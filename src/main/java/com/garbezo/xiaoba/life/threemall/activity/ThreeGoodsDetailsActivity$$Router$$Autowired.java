/*
 * Copies the goods_id, short_name and search_id intent extras into the matching fields of
 * ThreeGoodsDetailsActivity when inject is called with that activity; a missing extra leaves its
 * field null. preCondition does no checking.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class ThreeGoodsDetailsActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast throws ClassCastException if target is any other type, so this injector only
        // works for ThreeGoodsDetailsActivity.
        ThreeGoodsDetailsActivity substitute = (ThreeGoodsDetailsActivity)target;
        substitute.mGoodsId = substitute.getIntent().getStringExtra("goods_id");
        substitute.mShortName = substitute.getIntent().getStringExtra("short_name");
        substitute.mSearchId = substitute.getIntent().getStringExtra("search_id");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
