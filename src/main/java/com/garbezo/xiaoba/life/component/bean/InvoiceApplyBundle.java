/*
 * Bundles the values of an invoice application, all given at once to the constructor. They are
 * then exposed through plain getter and setter pairs that overwrite fields without checks.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

public class InvoiceApplyBundle extends JavaBean {

    private String member_id;
    private String service_provider;
    private String client;
    private String order_number;
    /**
     * order_money is a String while original_price is a double, so comparing the two needs
     * order_money parsed first. For example, "99.50" must become 99.5 before any subtraction.
     */
    private String order_money;
    private String order_company_name;
    private double original_price;

    /**
     * The assignment order inside differs from the parameter list, but each value lands in its
     * matching field. The first six parameters are all Strings, so swapping two at a call site,
     * such as service_provider and client, compiles without error and stores them in the wrong
     * fields.
     */
    public InvoiceApplyBundle(String member_id, String service_provider, String client, String order_number, String order_money, String order_company_name, double original_price) {
        this.member_id = member_id;
        this.client = client;
        this.service_provider = service_provider;
        this.order_number = order_number;
        this.order_money = order_money;
        this.order_company_name = order_company_name;
        this.original_price = original_price;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getService_provider() {
        return service_provider;
    }

    public void setService_provider(String service_provider) {
        this.service_provider = service_provider;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_company_name() {
        return order_company_name;
    }

    public void setOrder_company_name(String order_company_name) {
        this.order_company_name = order_company_name;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }
}
