/*
 * Base for recharge-center requests that turns on the progress indicator in the wrapped style; a
 * subclass constructor can change this after super runs.
 */
package com.garbezo.xiaoba.life.rechargecenter.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

/**
 *  充值中心的接口
 */
public abstract class BaseRcApi extends BaseApi {

    public BaseRcApi() {
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }
}
