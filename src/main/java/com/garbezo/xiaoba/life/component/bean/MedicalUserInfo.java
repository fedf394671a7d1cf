package com.garbezo.xiaoba.life.component.bean;

/**
 * The member info handed to the medical service.
 */
public class MedicalUserInfo {

    private String userinfo;

    public String getUserinfo() {
        return userinfo;
    }
}
