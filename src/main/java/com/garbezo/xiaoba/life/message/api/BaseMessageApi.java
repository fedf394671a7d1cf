/*
 * Serves as the base for this module's requests; every subclass starts with progress display
 * turned on in the wrapped style.
 */
package com.garbezo.xiaoba.life.message.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

public abstract class BaseMessageApi extends BaseApi {
    public BaseMessageApi() {
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }
}
