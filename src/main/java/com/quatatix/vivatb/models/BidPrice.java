package com.quatatix.vivatb.models;

import android.text.TextUtils;

/**
 * 出价对象
 */
public class BidPrice {
    /**
     * 人民币
     */
    public static String CNY = "CNY";
    /**
     * 美金
     */
    public static String USD = "USD";

    /**
     * 竞价价格
     */
    private String price = "0";

    /**
     * 竞价单位
     */
    private String currency = "";

    /**
     * eCPM
     */
    private String pecpm = "";

    /**
     * 构造方法
     *
     * @param price 竞价价格
     */
    public BidPrice(String price) {
        // Currency and pecpm fall back to "" through the three-argument constructor.
        this(price, null, null);
    }

    /**
     * Always empty, so logging a BidPrice shows nothing; read the getters instead.
     */
    @Override
    public String toString() {
        return "";
    }

    /**
     * 获取竞价币种
     *
     * @return 币种单位
     */
    public String getCurrency() {
        return currency;
    }

    public String getPecpm() {
        return pecpm;
    }

    /**
     * 获取竞价价格
     *
     * @return 竞价价格
     */
    public String getPrice() {
        return price;
    }

    /**
     * 构造方法
     *
     * @param price    竞价价格
     * @param currency 竞价单位
     */
    public BidPrice(String price, String currency) {
        this(price, currency, null);
    }

    /**
     * 构造方法
     *
     * @param price    竞价价格
     * @param currency 竞价单位
     * @param pecpm    eCPM
     */
    public BidPrice(String price, String currency, String pecpm) {
        // Null or empty arguments keep the defaults: price "0", currency and pecpm "".
        if (!TextUtils.isEmpty(price)) {
            this.price = price;
        }
        if (!TextUtils.isEmpty(currency)) {
            this.currency = currency;
        }
        if (!TextUtils.isEmpty(pecpm)) {
            this.pecpm = pecpm;
        }
    }
}
