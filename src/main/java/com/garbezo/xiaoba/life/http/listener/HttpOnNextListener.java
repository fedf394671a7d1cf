/*
 * Receives a result string or an ApiException, each tagged with a method string.
 */
package com.garbezo.xiaoba.life.http.listener;

import com.garbezo.xiaoba.life.http.exception.ApiException;

public interface HttpOnNextListener {

    void onNext(String resulte, String method);

    void onError(ApiException e, String method);
}
