/*
 * Holds the reimbursement voucher, or invoice, details of an order: a type, a name and, for a
 * company, its tax code, address, phone, bank and account number, plus an email. It extends
 * SerializeBean rather than JavaBean. Every field has a getter and a setter, so a stored copy can
 * be read back field by field.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import com.garbezo.xiaoba.life.response.basic.SerializeBean;

/**
 * 订单报销凭证（发票）信息，保存在本地供下次填写
 */
public class JPOrderDeliveryBean extends SerializeBean {
    /**
     * Nothing in this class ties the company fields to the type. They can be set, and keep their
     * values, whatever the type holds.
     */
    private String type; // 1个人，2企业
    private String name; // 个人姓名或企业名称
    private String code; // 企业税号
    private String address; // 企业地址
    private String mobile; // 企业电话
    private String bankName; // 开户银行
    private String number; // 银行账号
    private String email;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
