/*
 * Result callback for a network request: onSuccess receives the parsed entity, and onFail receives
 * an error message.
 */
package com.garbezo.xiaoba.life.toolkit;

/**
 *
 * @param <T> 这个是指网络请求结束之后，回调的时候返回的json对应的实体对象
 */
public interface IHttpResultCallBack<T> {

    void onSuccess(T t);

    void onFail(String message);
}
