/*
 * Holds one bookable seat class of a flight as a bean of text fields plus one boolean flag, each
 * with a getter and a setter. JPAirlineAdapter reads discount, seatMsg and parPrice to draw a seat
 * row. It also passes the whole bean to JPOrderAddActivity as the "airseat" extra.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * All amounts, rates, times and codes are kept as strings, so any caller doing arithmetic has to
 * parse them first, as the adapter does with discount.
 */
public class JPAirseatBean extends JavaBean {

    private String airlineCode;                     //航空公司
    private String seatCode;                        //舱位
    /**
     * Used as the seat row's label, either alone or after the discount.
     */
    private String seatMsg;                         //提示
    private String seatStatus;                      //座位状态
    private String serviceLevel;                    //服务等级
    private String settlePrice;                     //结算价格
    private String changePercentAfter;              //起飞时间之后改签手续费
    private String changePercentBefore;             //起飞时间之前改签手续费
    private String changeStipulate;                 //改签规定
    private String changeTimePoString;              //改签时间
    private String commisionMoney;                  //佣金金额
    private String commisionPoString;               //佣金
    /**
     * Read as a number by the seat row: a value above zero is shown in front of seatMsg, followed
     * by 折.
     */
    private String discount;                        //折扣
    /**
     * The only non-string field; it starts as false until setHasQueryedStipulate is called.
     */
    private boolean hasQueryedStipulate;            //是否已查询退改规定
    /**
     * Shown with a "¥ " prefix in both price views of a seat row.
     */
    private String parPrice;                        //票面价格
    private String policyId;                        //政策ID
    private String refundPercentAfter;              //起飞时间之后退款手续费率
    private String refundPercentBefore;             //起飞时间之前退款手续费率
    private String refundStipulate;                 //退款规定
    private String refundTimePoString;              //退款时间
    private String workTime;                        //工作时间
    private String vtWorkTime;                      //可开票时间
    private String verifyKey;                       //订单验证键

    /**
     * Accessors store and return values unchanged, with no parsing or validation.
     */
    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public String getSeatMsg() {
        return seatMsg;
    }

    public void setSeatMsg(String seatMsg) {
        this.seatMsg = seatMsg;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(String settlePrice) {
        this.settlePrice = settlePrice;
    }

    public String getChangePercentAfter() {
        return changePercentAfter;
    }

    public void setChangePercentAfter(String changePercentAfter) {
        this.changePercentAfter = changePercentAfter;
    }

    public String getChangePercentBefore() {
        return changePercentBefore;
    }

    public void setChangePercentBefore(String changePercentBefore) {
        this.changePercentBefore = changePercentBefore;
    }

    public String getChangeStipulate() {
        return changeStipulate;
    }

    public void setChangeStipulate(String changeStipulate) {
        this.changeStipulate = changeStipulate;
    }

    public String getChangeTimePoString() {
        return changeTimePoString;
    }

    public void setChangeTimePoString(String changeTimePoString) {
        this.changeTimePoString = changeTimePoString;
    }

    public String getCommisionMoney() {
        return commisionMoney;
    }

    public void setCommisionMoney(String commisionMoney) {
        this.commisionMoney = commisionMoney;
    }

    public String getCommisionPoString() {
        return commisionPoString;
    }

    public void setCommisionPoString(String commisionPoString) {
        this.commisionPoString = commisionPoString;
    }

    /**
     * Returns the raw text, so whether it is empty, zero or negative is left for the caller to
     * check.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBeans tools see the property as
     * hasQueryedStipulate.
     */
    public boolean isHasQueryedStipulate() {
        return hasQueryedStipulate;
    }

    public void setHasQueryedStipulate(boolean hasQueryedStipulate) {
        this.hasQueryedStipulate = hasQueryedStipulate;
    }

    /**
     * Raw text; the adapter formats it without parsing, so its content appears unchanged after the
     * currency sign.
     */
    public String getParPrice() {
        return parPrice;
    }

    public void setParPrice(String parPrice) {
        this.parPrice = parPrice;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    /**
     * Refund fees have a before-departure and an after-departure pair, like the change fees; the
     * order of these accessors does not affect behaviour.
     */
    public String getRefundPercentBefore() {
        return refundPercentBefore;
    }

    public void setRefundPercentBefore(String refundPercentBefore) {
        this.refundPercentBefore = refundPercentBefore;
    }

    public String getRefundPercentAfter() {
        return refundPercentAfter;
    }

    public void setRefundPercentAfter(String refundPercentAfter) {
        this.refundPercentAfter = refundPercentAfter;
    }

    public String getRefundStipulate() {
        return refundStipulate;
    }

    public void setRefundStipulate(String refundStipulate) {
        this.refundStipulate = refundStipulate;
    }

    public String getRefundTimePoString() {
        return refundTimePoString;
    }

    public void setRefundTimePoString(String refundTimePoString) {
        this.refundTimePoString = refundTimePoString;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getVtWorkTime() {
        return vtWorkTime;
    }

    public void setVtWorkTime(String vtWorkTime) {
        this.vtWorkTime = vtWorkTime;
    }

    public String getVerifyKey() {
        return verifyKey;
    }

    public void setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
    }
}
