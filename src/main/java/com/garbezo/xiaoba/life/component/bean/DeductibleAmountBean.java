/*
 * Serializable holder for a coin deduction result. It keeps the order amount, deduction amount,
 * real deducted amount, current coins and reserved coins as strings, plus a coin breakdown and a
 * per-order list, each bound to a JSON key by SerializedName. Accessors pass values straight
 * through with no defaults, so absent keys give null. CreditsAmountBean extends this class and
 * replaces the order amount, deduction amount and order list accessors with accessors over its own
 * fields.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeductibleAmountBean implements Serializable {

    @SerializedName("orderAmount")
    private String orderAmount;
    @SerializedName("deductionAmount")
    private String deductionAmount;
    @SerializedName("nowCoin")
    private String nowCoin;
    @SerializedName("reserveCoinDetail")
    private ReserveCoinDetailBean reserveCoinDetail;
    @SerializedName("deductRealAmount")
    private String deductRealAmount;
    @SerializedName("reserveCoinAmount")
    private String reserveCoinAmount;
    /**
     * The getter returns the stored list reference itself, so changes a caller makes to that list
     * are visible through this bean.
     */
    @SerializedName("orderList")
    private List<OrderListBean> orderList;


    public String getDeductRealAmount() {
        return deductRealAmount;
    }

    public void setDeductRealAmount(String deductRealAmount) {
        this.deductRealAmount = deductRealAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getNowCoin() {
        return nowCoin;
    }

    public void setNowCoin(String nowCoin) {
        this.nowCoin = nowCoin;
    }

    public ReserveCoinDetailBean getReserveCoinDetail() {
        return reserveCoinDetail;
    }

    public void setReserveCoinDetail(ReserveCoinDetailBean reserveCoinDetail) {
        this.reserveCoinDetail = reserveCoinDetail;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getReserveCoinAmount() {
        return reserveCoinAmount;
    }

    public void setReserveCoinAmount(String reserveCoinAmount) {
        this.reserveCoinAmount = reserveCoinAmount;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Per-order entry carrying a store id and tag with its amounts. Its fields have no accessors,
     * so they are only filled and read reflectively, for example by Gson. CreditsAmountBean reuses
     * this type through inheritance, and it implements Serializable because every object reachable
     * from this bean must be serializable.
     */
    public static class OrderListBean implements Serializable {
        @SerializedName("orderAmount")
        private String orderAmount;
        @SerializedName("deductionAmount")
        private String deductionAmount;
        @SerializedName("storeId")
        private String storeId;
        @SerializedName("tag")
        private String tag;
        @SerializedName("reserveCoinAmount")
        private String reserveCoinAmount;
    }

    /**
     * Coin breakdown with the same four keys as CreditsAmountBean.ReserveCreditsDetailBean, and
     * likewise without accessors.
     */
    public static class ReserveCoinDetailBean implements Serializable {
        @SerializedName("total")
        private String total;
        @SerializedName("normal")
        private String normal;
        @SerializedName("subsidy")
        private String subsidy;
        @SerializedName("more")
        private String more;
    }

    /**
     * Snake_case list form that holds a ReserveCoinDetailBean. Without SerializedName, its keys
     * are the field names as spelled. CreditsAmountBean declares its own type of this name, which
     * hides this one inside that class.
     */
    public static class PinTuanListBean implements Serializable {
        private String reserve_coin_amount;
        private String now_coin;
        private String order_amount;

        public ReserveCoinDetailBean getReserveCoinDetail() {
            return reserveCoinDetail;
        }

        public void setReserveCoinDetail(ReserveCoinDetailBean reserveCoinDetail) {
            this.reserveCoinDetail = reserveCoinDetail;
        }

        private ReserveCoinDetailBean reserveCoinDetail;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        private List<OrderListBean> orderList;

        public String getReserve_coin_amount() {
            return reserve_coin_amount;
        }

        public void setReserve_coin_amount(String reserve_coin_amount) {
            this.reserve_coin_amount = reserve_coin_amount;
        }

        public String getNow_coin() {
            return now_coin;
        }

        public void setNow_coin(String now_coin) {
            this.now_coin = now_coin;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }
    }
}
