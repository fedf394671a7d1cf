/*
 * Holds a payment result, with code defaulting to 0 and result to "completed". toJson serializes
 * the whole object through JsonUtils.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.garbezo.xiaoba.life.toolkit.JsonUtils;

public class H5PaySuccessBean {

    public int code = 0;
    public String result = "completed";
    public String orderSn;

    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
