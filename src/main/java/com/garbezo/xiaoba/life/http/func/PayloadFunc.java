package com.garbezo.xiaoba.life.http.func;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.http.exception.HttpTimeException;

import io.reactivex.functions.Function;

/**
 * Checks that a reply has a payload. The reply string itself (the CommonBean envelope) goes on
 * unchanged: its code is read by the listeners.
 */
public class PayloadFunc implements Function<String, String> {

    @Override
    public String apply(String result) {
        if (TextUtils.isEmpty(result)) {
            throw new HttpTimeException("数据错误");
        }
        return result;
    }
}
