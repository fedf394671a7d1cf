package com.garbezo.xiaoba.life.pay.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map the Alipay client returns from a payment, read by its keys.
 */
public class NewPayResult {

    private String resultStatus;
    private String result;

    public NewPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    /** Status code of the payment, "9000" when paid. */
    public String getResultStatus() {
        return resultStatus;
    }

    /** The signed result text the client returned. */
    public String getResult() {
        return result;
    }
}
