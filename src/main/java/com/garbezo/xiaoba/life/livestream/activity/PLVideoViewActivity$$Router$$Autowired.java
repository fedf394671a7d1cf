/*
 * Copies the string extras key, play_url, user_name and avatar from the target activity's
 * launching intent into its same-named fields. A missing extra leaves its field null, and
 * preCondition checks nothing.
 */
package com.garbezo.xiaoba.life.livestream.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class PLVideoViewActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;
    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        // The cast throws ClassCastException if target is not a PLVideoViewActivity.
        PLVideoViewActivity substitute = (PLVideoViewActivity)target;
        substitute.key = substitute.getIntent().getStringExtra("key");
        substitute.play_url = substitute.getIntent().getStringExtra("play_url");
        substitute.user_name = substitute.getIntent().getStringExtra("user_name");
        substitute.avatar = substitute.getIntent().getStringExtra("avatar");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
