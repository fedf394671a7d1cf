/*
 * Carries the flight resource sent when checking a cabin and its price: solution, resource and
 * vendor policy ids, the adult and child fares, extra info and the departure date, all as strings.
 * It has only setters, so callers fill it and pass it on, and nothing is read back through this
 * class.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 校验舱位与价格时提交的航班资源
 */
public class JPOrderResourceBean extends JavaBean {
    private String solutionId;
    private String resId;
    private String vendorPolicyId;
    private String price; // 成人票面价
    private String childPrice; // 儿童票面价
    private String externalInfo;
    private String departureDate;

    public void setSolutionId(String solutionId) {
        this.solutionId = solutionId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setVendorPolicyId(String vendorPolicyId) {
        this.vendorPolicyId = vendorPolicyId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public void setExternalInfo(String externalInfo) {
        this.externalInfo = externalInfo;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }
}
