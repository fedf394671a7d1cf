/*
 * Request lifecycle: onStart before sending, then onSuccess with parsed data or onError.
 */
package com.garbezo.xiaoba.life.servapi.callback;

import com.garbezo.xiaoba.life.servapi.exception.ErrorException;

@Deprecated
public interface IHttpCallback<T> {
    void onStart();

    void onSuccess(T t);

    void onError(ErrorException e);
}
