/*
 * Event carrying the logged-in user's UserInfoBean, set by the constructor and exposed read-only.
 */
package com.garbezo.xiaoba.life.component.event;

import com.garbezo.xiaoba.life.component.bean.UserInfoBean;

import org.github.jimu.msg.bean.EventBean;

public class LoginSuccessEvent implements EventBean {

    private UserInfoBean userInfoBean;

    public LoginSuccessEvent(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
}
