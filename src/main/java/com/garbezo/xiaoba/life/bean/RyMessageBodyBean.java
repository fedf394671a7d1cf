/*
 * Mutable holder for the fields of a chat message body. It covers a goods card (productId,
 * storeId, goodsType) and an order card (orderNum, orderIdStr, statusStr, refundId) in one class.
 * Every field has a plain getter and setter. msgType is the only int; all other values, including
 * price, time and goodsCount, are strings.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * The body of a customer-service chat message: the goods or order card it carries.
 */
public class RyMessageBodyBean {

    private String flagValue;
    private String productId;
    private String storeId;
    private String goodsType;
    /**
     * Reads as 0 until set, and this class does not fix what each value means.
     */
    private int msgType;
    private String orderNum;
    private String orderIdStr;
    private String statusStr;
    private String goodsName;
    private String goodsImageUrl;
    private String price;
    /**
     * Kept as text, with no date parsing or format check.
     */
    private String time;
    /**
     * The count is a string, so it must be parsed before counts are added; a value that is not
     * numeric makes Integer.parseInt throw.
     */
    private String goodsCount;
    private String orderType;
    /**
     * Null until set, for example on a goods card that carries no refund.
     */
    private String refundId;

    public String getFlagValue() {
        return flagValue;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    public void setOrderIdStr(String orderIdStr) {
        this.orderIdStr = orderIdStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
