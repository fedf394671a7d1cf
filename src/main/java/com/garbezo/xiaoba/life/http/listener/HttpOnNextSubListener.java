/*
 * Receives an Observable paired with a method string.
 */
package com.garbezo.xiaoba.life.http.listener;

import io.reactivex.Observable;

public interface HttpOnNextSubListener {

    void onNext(Observable<?> observable, String method);
}
