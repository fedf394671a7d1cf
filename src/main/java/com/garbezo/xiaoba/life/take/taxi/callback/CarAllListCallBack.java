/*
 * Generic one-method callback that hands a successfully loaded value of type T back.
 */
package com.garbezo.xiaoba.life.take.taxi.callback;

public interface CarAllListCallBack<T> {
    /**
     * 成功后获取数据
     *
     * @param list
     */
    void onSuccess(T list);
}
