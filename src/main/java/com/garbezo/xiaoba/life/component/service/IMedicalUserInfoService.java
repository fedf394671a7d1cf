/*
 * Callback contract that hands over an ID-card string once user information is fetched.
 */
package com.garbezo.xiaoba.life.component.service;

public interface IMedicalUserInfoService {
    void onGetUserInfoSuccess(String idCard);
}
