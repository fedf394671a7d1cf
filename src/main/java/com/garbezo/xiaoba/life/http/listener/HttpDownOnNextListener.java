/*
 * Callback set for a download: start, each result, progress as read length against total length,
 * and completion; pause, stop and error do nothing by default.
 */
package com.garbezo.xiaoba.life.http.listener;

public abstract class HttpDownOnNextListener<T> {

    public abstract void onNext(T t);

    public abstract void onStart();

    public abstract void onComplete();

    public abstract void updateProgress(long readLength, long countLength);

    /**
     * 暂停下载回调-可选
     */
    public void onPuase() {
    }

    /**
     * 停止下载回调-可选
     */
    public void onStop() {
    }
    /**
     *  失败或者错误方法
     *  主动调用，更加灵活
     * @param e
     */
    public void onError(Throwable e) {
    }

}
