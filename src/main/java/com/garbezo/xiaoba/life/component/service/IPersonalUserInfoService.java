/*
 * Callback contract that hands over the user's integer ID once user information is loaded.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IPersonalUserInfoService {
    /**
     * 获取用户ID成功
     * @param userId
     */
    void onGetUserInfoSuccess(int userId);
}
