/*
 * Holds one order's invoice application data: order number, company name, actual and order amounts
 * as strings, and the original price as a number. The accessors only read and write fields and do
 * no checks or conversion.
 */
package com.garbezo.xiaoba.life.browser.bean;

public class AirInvoiceApplyBean {
    private String order_number;
    private String actual_amount;
    private String order_amount;
    private String order_company_name;
    /**
     * Unlike the string amounts, this is a primitive double, so it reads 0.0 when never set rather
     * than null.
     */
    private double original_price;

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_company_name() {
        return order_company_name;
    }

    public void setOrder_company_name(String order_company_name) {
        this.order_company_name = order_company_name;
    }
}
