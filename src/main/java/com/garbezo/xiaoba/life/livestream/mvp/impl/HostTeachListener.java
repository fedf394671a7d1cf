/*
 * Receives the outcome of setHostTeach: the CommonBean on success or the ApiException on failure.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;

public interface HostTeachListener {
    void hostSetTeachIingSuc(CommonBean commonBean);
    void hostSetTeachIngFial(ApiException exception);
}
