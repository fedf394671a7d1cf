/*
 * Carries one price entry of a flight search result: a class code, the fare value and the oil and
 * tax fees, all kept as strings.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

import com.google.gson.annotations.SerializedName;
import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 搜索机票结果Bean-价格信息
 *
 */

public class JPPriceInfoBean extends JavaBean {

    /**
     * Maps the JSON key Class to the field Clazz. The other fields have no annotation, so Gson
     * matches them to keys with their exact names: Value, OilFee and TaxFee.
     */
    @SerializedName("Class")
    private String Clazz;
    private String Value;
    private String OilFee;
    private String TaxFee;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getTaxFee() {
        return TaxFee;
    }

    public void setTaxFee(String taxFee) {
        TaxFee = taxFee;
    }

    public String getOilFee() {
        return OilFee;
    }

    public void setOilFee(String oilFee) {
        OilFee = oilFee;
    }

    public String getClazz() {
        return Clazz;
    }

    public void setClazz(String clazz) {
        Clazz = clazz;
    }
}
