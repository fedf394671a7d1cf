/*
 * Reads the "video_url" extra into HouseVideoActivity.videoUrl. It becomes null when the extra is
 * absent, which makes the activity close itself in onCreate.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class HouseVideoActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;
    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        HouseVideoActivity substitute = (HouseVideoActivity) target;
        substitute.videoUrl = substitute.getIntent().getStringExtra("video_url");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
    }

}
