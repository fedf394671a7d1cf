/*
 * Single-method callback that passes one payment-info string to its implementer.
 */
package com.garbezo.xiaoba.life.component.callback;

public interface IThirdPayLaunchedCallBack {

    void onThirdPayLaunched(String aliPayInfo);

}
