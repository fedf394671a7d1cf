/*
 * Reports the three outcomes of a verification: passed, failed, or attempt limit reached.
 */
package com.garbezo.xiaoba.life.take.taxi.callback;

public interface VerifyCallBack {
    /**
     * 验证通过
     */
    void verifySucceed();

    /**
     * 失败
     */
    void verifyFailed();

    /**
     * 验证次数到极限
     */
    void verifyToLimit();

}
