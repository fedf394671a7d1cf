/*
 * Describes one payment channel read from JSON. Gson's @SerializedName binds each field to a
 * snake_case key, so the Java names such as modeId differ from the JSON keys such as mode_id.
 * Every member is a getter/setter pair with no logic. If Gson finds no matching key, the field
 * keeps its Java default.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.google.gson.annotations.SerializedName;

public class PaymentCodeChannelBean {
    /**
     * Identifiers are ints, so a missing mode_id or channel_id key leaves 0 rather than null.
     */
    @SerializedName("mode_id")
    private int modeId;
    @SerializedName("channel_id")
    private int channelId;
    @SerializedName("channel")
    private String channel;
    @SerializedName("scene")
    private String scene;
    @SerializedName("display_name")
    private String displayName;
    /**
     * Balance is a double and stays 0.0 when the key is absent.
     */
    @SerializedName("leftover_balance")
    private double leftoverBalance;

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    @SerializedName("wx_app_id")
    private String wxAppId;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    @SerializedName("activity_title")
    private String activityTitle;

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public double getLeftoverBalance() {
        return leftoverBalance;
    }

    public void setLeftoverBalance(double leftoverBalance) {
        this.leftoverBalance = leftoverBalance;
    }

    public String getWxLiteId() {
        return wxLiteId;
    }

    public void setWxLiteId(String wxLiteId) {
        this.wxLiteId = wxLiteId;
    }

    @SerializedName("wx_lite_id")
    private String wxLiteId;

    public String getAlipayLiteId() {
        return alipayLiteId;
    }

    public void setAlipayLiteId(String alipayLiteId) {
        this.alipayLiteId = alipayLiteId;
    }

    /**
     * The blank line does not matter, because an annotation attaches to the next declaration, so
     * alipayLiteId is still bound to "alipay_lite_id".
     */
    @SerializedName("alipay_lite_id")

    private String alipayLiteId;

    public String getWxLiteAppid() {
        return wxLiteAppid;
    }

    public void setWxLiteAppid(String wxLiteAppid) {
        this.wxLiteAppid = wxLiteAppid;
    }

    /**
     * This is a separate key from wx_app_id, so the two identifiers are kept and set
     * independently.
     */
    @SerializedName("wx_lite_appid")
    private String wxLiteAppid;

}
