/*
 * Carries one passenger sent with the cabin-and-price check: name, person type, document type and
 * number, phone and birthday. It offers only setters, so its values are filled in and passed on
 * and never read back through this class.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 校验舱位与价格时提交的乘机人
 */
public class JPOrderTouristBean extends JavaBean {
    private String name;
    private String personType;
    private String psptType; // 证件类型
    private String psptId; // 证件号
    private String tel;
    private String birthday;

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setPsptType(String psptType) {
        this.psptType = psptType;
    }

    public void setPsptId(String psptId) {
        this.psptId = psptId;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
