/*
 * Holds order totals, coin and credit values and a shop name, with every outer amount kept as a
 * String so no numeric parsing happens here. The outer fields have no SerializedName, so Gson
 * matches them by their own names. The nested CalculateBean reads three of the same keys into
 * differently typed fields through SerializedName. getCalculate creates that nested object on
 * demand, so callers can chain into it without a null check.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;

public class OfflineCoinsBean {

    /**
     * Stored as an int flag while its neighbours are Strings, so an absent value reads as 0 rather
     * than null.
     */
    private int is_join_shara_canteen;
    private String return_credits;
    private String now_coin;
    private String actual_amount;
    private String deduct_credit2;
    private String can_deduct_credit2;
    private String order_amount;
    private String shop_name;
    /**
     * Reuses the Order type from SubmitOrderBean; unlike calculate it is not created on demand, so
     * getOrder can return null.
     */
    private SubmitOrderBean.Order order;
    private OfflineCoinsBean.CalculateBean calculate;

    public int getIs_join_shara_canteen() {
        return is_join_shara_canteen;
    }

    public void setIs_join_shara_canteen(int is_join_shara_canteen) {
        this.is_join_shara_canteen = is_join_shara_canteen;
    }

    public String getReturn_credits() {
        return return_credits;
    }

    public void setReturn_credits(String return_credits) {
        this.return_credits = return_credits;
    }

    public String getNow_coin() {
        return now_coin;
    }

    public void setNow_coin(String now_coin) {
        this.now_coin = now_coin;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getDeduct_credit2() {
        return deduct_credit2;
    }

    public void setDeduct_credit2(String deduct_credit2) {
        this.deduct_credit2 = deduct_credit2;
    }

    public String getCan_deduct_credit2() {
        return can_deduct_credit2;
    }

    public void setCan_deduct_credit2(String can_deduct_credit2) {
        this.can_deduct_credit2 = can_deduct_credit2;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public SubmitOrderBean.Order getOrder() {
        return order;
    }

    public void setOrder(SubmitOrderBean.Order order) {
        this.order = order;
    }

    /**
     * Never returns null: if no calculate object was set or parsed, a blank CalculateBean is
     * created and kept, so repeated calls return the same instance, whose numbers are 0 and whose
     * strings are null.
     */
    public CalculateBean getCalculate() {
        if (calculate == null) {
            calculate = new CalculateBean();
        }
        return calculate;
    }

    public void setCalculate(CalculateBean calculate) {
        this.calculate = calculate;
    }

    /**
     * Gson fills can_deduct_credit2X from the key can_deduct_credit2 as an int and now_coinX from
     * now_coin as a double, whereas the outer class keeps those keys as Strings; a value such as
     * "12.5" fits the outer String field but not the int here.
     */
    public static class CalculateBean {

        @SerializedName("can_deduct_credit2")

        private int can_deduct_credit2X;
        @SerializedName("now_coin")

        private double now_coinX;
        private String store_service_rate;

        @SerializedName("shop_name")

        private String shop_nameX;
        private String store_integral_rate;

        public String getShop_nameX() {
            return shop_nameX;
        }

        public void setShop_nameX(String shop_nameX) {
            this.shop_nameX = shop_nameX;
        }

        public int getCan_deduct_credit2X() {
            return can_deduct_credit2X;
        }

        public void setCan_deduct_credit2X(int can_deduct_credit2X) {
            this.can_deduct_credit2X = can_deduct_credit2X;
        }

        public double getNow_coinX() {
            return now_coinX;
        }

        public void setNow_coinX(double now_coinX) {
            this.now_coinX = now_coinX;
        }

        public String getStore_service_rate() {
            return store_service_rate;
        }

        public void setStore_service_rate(String store_service_rate) {
            this.store_service_rate = store_service_rate;
        }

        /**
         * Turns null or "" into "", so callers can concatenate or compare without a null check;
         * any other value passes through unchanged.
         */
        public String getStore_integral_rate() {
            if (TextUtils.isEmpty(store_integral_rate)) {
                return "";
            }
            return store_integral_rate;
        }

        public void setStore_integral_rate(String store_integral_rate) {
            this.store_integral_rate = store_integral_rate;
        }
    }
}
