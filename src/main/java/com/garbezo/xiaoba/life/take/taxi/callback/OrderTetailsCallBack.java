/*
 * Generic callback that delivers a successfully loaded value of type T through onSucess.
 */
package com.garbezo.xiaoba.life.take.taxi.callback;

public interface OrderTetailsCallBack<T> {
    /**
     * 成功后获取数据
     *
     * @param list
     */
    void onSucess(T list);
}
