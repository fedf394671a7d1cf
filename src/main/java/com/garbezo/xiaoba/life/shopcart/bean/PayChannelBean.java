/*
 * Holds a payment-channel response: credit-return figures, an alert flag, an id, app id and name,
 * a list of channel entries, a deduction configuration and an item with order text. The
 * @SerializedName annotations tie fields to JSON keys for Gson, and fields without one bind by
 * their own names. A ChannelList entry can carry its own DeductConfig beside the top-level one.
 * Every accessor only stores or returns its field, so keys absent from the JSON leave 0, 0.0,
 * false or null.
 */
package com.garbezo.xiaoba.life.shopcart.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayChannelBean {

    private double actual_return_credits;
    private double return_credits;
    /**
     * The getter is isIs_alert because the field name already starts with is_; renaming the field
     * also changes the JSON key it binds to.
     */
    private boolean is_alert;
    private int id;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("name")
    private String name;
    @SerializedName("channelList")
    private List<ChannelList> channelList;
    @SerializedName("deductConfig")
    private DeductConfig deductConfig;
    @SerializedName("item")
    private Item item;

    public double getActual_return_credits() {
        return actual_return_credits;
    }

    public void setActual_return_credits(double actual_return_credits) {
        this.actual_return_credits = actual_return_credits;
    }

    public double getReturn_credits() {
        return return_credits;
    }

    public void setReturn_credits(double return_credits) {
        this.return_credits = return_credits;
    }

    public boolean isIs_alert() {
        return is_alert;
    }

    public void setIs_alert(boolean is_alert) {
        this.is_alert = is_alert;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<ChannelList> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelList> channelList) {
        this.channelList = channelList;
    }

    public DeductConfig getDeductConfig() {
        return deductConfig;
    }

    public void setDeductConfig(DeductConfig deductConfig) {
        this.deductConfig = deductConfig;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * One channel entry: mode_id and channel_id are ints, and every other key stays as text, with
     * separate wx_ and alipay_ id fields per JSON key.
     */
    public static class ChannelList {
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
        @SerializedName("wx_app_id")
        private String wxAppId;
        @SerializedName("activity_title")
        private String activityTitle;
        /**
         * Same DeductConfig type as the top-level field, so a single channel can carry its own
         * deduction flags; null when the entry omits the key.
         */
        @SerializedName("deductConfig")
        private DeductConfig deductConfig;
        @SerializedName("wx_lite_id")
        private String wxLiteId;
        @SerializedName("alipay_lite_id")
        private String alipayLiteId;
        @SerializedName("wx_lite_appid")
        private String wxLiteAppid;

        public DeductConfig getDeductConfig() {
            return deductConfig;
        }

        public void setDeductConfig(DeductConfig deductConfig) {
            this.deductConfig = deductConfig;
        }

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

        public String getWxAppId() {
            return wxAppId;
        }

        public void setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getWxLiteId() {
            return wxLiteId;
        }

        public void setWxLiteId(String wxLiteId) {
            this.wxLiteId = wxLiteId;
        }

        public String getAlipayLiteId() {
            return alipayLiteId;
        }

        public void setAlipayLiteId(String alipayLiteId) {
            this.alipayLiteId = alipayLiteId;
        }

        public String getWxLiteAppid() {
            return wxLiteAppid;
        }

        public void setWxLiteAppid(String wxLiteAppid) {
            this.wxLiteAppid = wxLiteAppid;
        }
    }

    /**
     * Order text for the payment; its app_id is read from inside item and is stored apart from the
     * top-level appId.
     */
    public static class Item {
        @SerializedName("app_id")
        private String appId;
        @SerializedName("order_title")
        private String orderTitle;
        @SerializedName("description")
        private String description;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Seven int flags, one per JSON key, kept exactly as they arrive; any missing key reads as 0.
     */
    public static class DeductConfig {
        /**
         * Each annotation repeats the field name, so renaming the Java field leaves the JSON key
         * unchanged.
         */
        @SerializedName("credits_status")
        private int credits_status;
        @SerializedName("balance_status")
        private int balance_status;
        @SerializedName("coin_status")
        private int coin_status;
        @SerializedName("order_status")
        private int order_status;
        @SerializedName("group_coin_status")
        private int group_coin_status;
        @SerializedName("xb_balance_status")
        private int xb_balance_status;
        @SerializedName("history_xb_balance_status")
        private int history_xb_balance_status;

        public int getGroup_coin_status() {
            return group_coin_status;
        }

        public void setGroup_coin_status(int group_coin_status) {
            this.group_coin_status = group_coin_status;
        }

        public int getCredits_status() {
            return credits_status;
        }

        public void setCredits_status(int credits_status) {
            this.credits_status = credits_status;
        }

        public int getCoin_status() {
            return coin_status;
        }

        public void setCoin_status(int coin_status) {
            this.coin_status = coin_status;
        }

        public int getBalance_status() {
            return balance_status;
        }

        public void setBalance_status(int balance_status) {
            this.balance_status = balance_status;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getXb_balance_status() {
            return xb_balance_status;
        }

        public void setXb_balance_status(int xb_balance_status) {
            this.xb_balance_status = xb_balance_status;
        }

        public int getHistory_xb_balance_status() {
            return history_xb_balance_status;
        }

        public void setHistory_xb_balance_status(int history_xb_balance_status) {
            this.history_xb_balance_status = history_xb_balance_status;
        }
    }

}
