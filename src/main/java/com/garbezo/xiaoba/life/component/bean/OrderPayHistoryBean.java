/*
 * Records one payment attempt: its creation time, order serial, channel, mode, scene, and the app,
 * mini-program, custom-URL and deduction identifiers used to start the payment. Every member is a
 * getter/setter pair with no logic. The long and int fields default to 0 and the strings to null
 * until set.
 */
package com.garbezo.xiaoba.life.component.bean;

public class OrderPayHistoryBean {
    public long getCreateTimeMills() {
        return createTimeMills;
    }

    public void setCreateTimeMills(long createTimeMills) {
        this.createTimeMills = createTimeMills;
    }

    /**
     * Time value stored as given; nothing here converts units or checks that it is positive, and
     * it is 0 until set.
     */
    private long createTimeMills;
    private String channel;
    private String ordersn;
    private String modeId;
    private String appId; //应用id
    private String wxAppId;
    private String scene;

    public String getAlipayLiteId() {
        return alipayLiteId;
    }

    public void setAlipayLiteId(String alipayLiteId) {
        this.alipayLiteId = alipayLiteId;
    }

    private String alipayLiteId;

    public String getCustomPayUrl() {
        return customPayUrl;
    }

    public void setCustomPayUrl(String customPayUrl) {
        this.customPayUrl = customPayUrl;
    }

    private String customPayUrl;

    public String getWxLiteId() {
        return wxLiteId;
    }

    public void setWxLiteId(String wxLiteId) {
        this.wxLiteId = wxLiteId;
    }

    private String wxLiteId;

    /**
     * Stored as an int that defaults to 0 when never set.
     */
    private int deduct_type;

    public int getDeduct_type() {
        return deduct_type;
    }

    public void setDeduct_type(int deduct_type) {
        this.deduct_type = deduct_type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
