/*
 * Router-generated injector. inject casts the target to HouseMainActivity and copies its intent's
 * "house_js" string extra into houseJs. preCondition accepts any bundle without checks.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

//注解生成的代码
public class HouseMainActivity$$Router$$Autowired implements ISyringe {

    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        HouseMainActivity houseMainActivity = (HouseMainActivity) target;
        // If the extra is absent this is null, and loadPages moves on to its fixed fallback
        // address.
        houseMainActivity.houseJs = houseMainActivity.getIntent().getStringExtra("house_js");
    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {

    }
}
