/*
 * Upload callbacks: the typed onNext is required, while the Observable overload, error and cancel
 * do nothing by default.
 */
package com.garbezo.xiaoba.life.http.listener;

import io.reactivex.Observable;

public abstract class HttpOnUploadNextListener<T> {

    public abstract void onNext(T t);

    public void onNext(Observable observable) {
    }

    /**
     *  失败或者错误方法
     *  主动调用，更加灵活
     * @param e
     */
    public void onError(Throwable e) {
    }

    /**
     * 取消回调
     */
    public void onCancel() {
    }

}
