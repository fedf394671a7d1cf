/*
 * Fills the detail activity's fields from its intent when the router calls inject with that
 * activity as the target. The string extras "assets_number_info_str" and "title" are read directly
 * and become null when absent. preCondition accepts any bundle without checks.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class MicroCoinWithDrawDetailActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    public void inject(Object target) {
        this.jsonService = JsonService.Factory.getSingletonImpl();
        MicroCoinWithDrawDetailActivity substitute = (MicroCoinWithDrawDetailActivity)target;
        substitute.mAssetsNumberInfoStr = substitute.getIntent().getStringExtra("assets_number_info_str");
        substitute.mTitle = substitute.getIntent().getStringExtra("title");
        // The current field value is the fallback, so mType stays 0 and mId stays 0 when the
        // intent carries no "type" or "id" extra.
        substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
        substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId);
    }

    public void preCondition(Bundle bundle) throws ParamException {
    }
}
