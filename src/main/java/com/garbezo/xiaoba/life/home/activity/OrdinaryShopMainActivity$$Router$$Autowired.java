/*
 * Copies the "shop_id", "shop_name" and "type" string extras from the launching Intent of an
 * OrdinaryShopMainActivity into its same-named fields whenever inject is called; preCondition
 * performs no checks on the bundle.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class OrdinaryShopMainActivity$$Router$$Autowired implements ISyringe {

    private JsonService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = JsonService.Factory.getSingletonImpl();
        // The cast assumes the target is an OrdinaryShopMainActivity; any other object throws
        // ClassCastException here. An extra that is absent leaves its field null, because
        // getStringExtra returns null.
        OrdinaryShopMainActivity substitute = (OrdinaryShopMainActivity)target;
        substitute.shop_id = substitute.getIntent().getStringExtra("shop_id");
        substitute.shop_name = substitute.getIntent().getStringExtra("shop_name");
        substitute.type = substitute.getIntent().getStringExtra("type");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }
}
