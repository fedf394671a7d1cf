/*
 * Saves the order type, serial number and amount as strings under three fixed keys in the default
 * SPUtils preferences, so another screen or a later step can read them back. Each value has its
 * own save, get and remove method.
 */
package com.garbezo.xiaoba.life.component.util;

import com.blankj.utilcode.util.SPUtils;

public class PayTagSpUtils {

    private static final String ORDER_TYPE = "order_type";
    private static final String ORDER_SN = "order_sn";
    private static final String AMOUNT = "amount";

    public static void saveOrderType(String orderType) {
        SPUtils.getInstance().put(ORDER_TYPE, orderType);
    }

    /**
     * Defaults to null when no type is saved, while getOrderSn and getAmount default to an empty
     * string.
     */
    public static String getOrderType() {
        return SPUtils.getInstance().getString(ORDER_TYPE, null);
    }

    public static void removeOrderType() {
         SPUtils.getInstance().remove(ORDER_TYPE);
    }

    public static void saveOrderSn(String orderSn) {
        SPUtils.getInstance().put(ORDER_SN, orderSn);
    }

    public static String getOrderSn() {
        return SPUtils.getInstance().getString(ORDER_SN, "");
    }

    public static void removeOrderSn() {
        SPUtils.getInstance().remove(ORDER_SN);
    }

    /**
     * Despite the parameter name, the value is stored under the "amount" key, the one getAmount
     * reads.
     */
    public static void saveAmount(String orderType) {
        SPUtils.getInstance().put(AMOUNT, orderType);
    }

    public static String getAmount() {
        return SPUtils.getInstance().getString(AMOUNT, "");
    }

    public static void removeAmount() {
        SPUtils.getInstance().remove(AMOUNT);
    }
}
