/*
 * Copies the "bankStatusJson" string extra from the launching Intent into
 * BankCardListActivityNew's field when inject is called, and only logs an error if it is missing.
 * preCondition throws ParamException when a saved Bundle lacks that key.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

public class BankCardListActivityNew$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;


    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();

        BankCardListActivityNew rt = (BankCardListActivityNew) target;

        // getStringExtra gives null for a missing extra, which only logs, so the activity still
        // opens with a null field.
        rt.bankStatusJson = rt.getIntent().getStringExtra("bankStatusJson");
        if (rt.bankStatusJson == null) {
            Log.e("AutowiredProcessor", "The field 'bankStatusJson' is null,field description is:银行卡数据,in class '" + BankCardListActivityNew.class.getName() + "!");
        }

    }

    @Override
    public void preCondition(Bundle savedInstance) throws ParamException {
        if (!savedInstance.containsKey("bankStatusJson")) throw new ParamException("bankStatusJson");
    }
}
