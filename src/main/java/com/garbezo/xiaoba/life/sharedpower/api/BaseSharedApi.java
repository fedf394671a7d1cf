/*
 * Base class whose constructor switches on the progress dialog and its wrap style, so every
 * subclass starts with both set.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

/**
 * 共享充电接口基类，默认显示加载框
 */
public abstract class BaseSharedApi extends BaseApi {

    public BaseSharedApi() {
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }
}
