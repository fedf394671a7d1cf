/*
 * Receives the auth code from a successful Alipay authorization.
 */
package com.garbezo.xiaoba.life.component.service;

/**
 * 阿里支付
 */
public interface IAlipayService {

    public void onAuthSuccess(String authCode);

}
