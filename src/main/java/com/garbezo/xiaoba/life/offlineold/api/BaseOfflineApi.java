/*
 * Base for offline requests that turns both progress options on; subclass constructors run after
 * this and may override them.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

public abstract class BaseOfflineApi  extends BaseApi {
    public BaseOfflineApi() {
        this.setShowProgress(true);
        this.setUseProgressWrapStyle(true);
    }
}
