/*
 * Three outcomes: a code string, a failure result string, or a bare cancel.
 */
package com.garbezo.xiaoba.life.component.callback;

public interface IWxAuthCallback {

    void WxAuthCallback(String code);//带参

    void WxAuthFail(String  result);

    void WxAuthCancel();

}
