/*
 * Single no-argument callback; there is no failure method, so implementers hear only of success.
 */
package com.garbezo.xiaoba.life.threemall.callback;

public interface OnGetTaoPwdListener {
    /**
     * 解析成功回调
     */
    void getPwdSuccess();
}
