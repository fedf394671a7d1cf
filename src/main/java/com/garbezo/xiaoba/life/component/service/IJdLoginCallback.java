package com.garbezo.xiaoba.life.component.service;

/**
 * 京东登录的回调
 */
public interface IJdLoginCallback {

    /**
     * 登录成功回调
     */
    public void success();

    /**
     * 登录失败回调
     *
     * @param errorCode    错误码
     * @param errorMessage 错误描述
     */
    public void failed(int errorCode, String errorMessage);
}
