/*
 * Credits-based variant of DeductibleAmountBean that adds current credits, reserved credits and a
 * credits breakdown. It redeclares orderAmount, deductionAmount and orderList as its own private
 * fields under the same keys as the parent. Its overriding accessors read and write only those
 * copies, so calls through a DeductibleAmountBean reference reach the subclass values while the
 * parent's private copies stay untouched. The nested types carry the credits breakdown and a
 * snake_case list form.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreditsAmountBean extends DeductibleAmountBean implements Serializable {

    @SerializedName("orderAmount")
    private String orderAmount;

    @SerializedName("nowCredits")
    private String nowCredits;

    @SerializedName("reserveCreditsAmount")
    private String reserveCreditsAmount;


    @SerializedName("reserveCreditsDetail")
    private ReserveCreditsDetailBean reserveCreditsDetail;

    @SerializedName("deductionAmount")
    private String deductionAmount;

    /**
     * OrderListBean here is the member type inherited from DeductibleAmountBean, since Java
     * inherits nested classes along with other members.
     */
    @SerializedName("orderList")
    private List<OrderListBean> orderList;


    public String getNowCredits() {
        return nowCredits;
    }

    public void setNowCredits(String nowCredits) {
        this.nowCredits = nowCredits;
    }

    @Override
    public String getOrderAmount() {
        return orderAmount;
    }

    @Override
    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public ReserveCreditsDetailBean getReserveCreditsDetail() {
        return reserveCreditsDetail;
    }

    public void setReserveCreditsDetail(ReserveCreditsDetailBean reserveCreditsDetail) {
        this.reserveCreditsDetail = reserveCreditsDetail;
    }

    @Override
    public String getDeductionAmount() {
        return deductionAmount;
    }

    @Override
    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getReserveCreditsAmount() {
        return reserveCreditsAmount;
    }

    public void setReserveCreditsAmount(String reserveCreditsAmount) {
        this.reserveCreditsAmount = reserveCreditsAmount;
    }

    @Override
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    @Override
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Credits breakdown under the keys total, normal, subsidy and more. It has no accessors, so
     * its values are only set and read reflectively, for example by Gson. It implements
     * Serializable because Java serialization needs every object reachable from a Serializable
     * bean to be serializable too.
     */
    public static class ReserveCreditsDetailBean implements Serializable {
        @SerializedName("more")
        private String more;
        @SerializedName("normal")
        private String normal;
        @SerializedName("subsidy")
        private String subsidy;
        @SerializedName("total")
        private String total;
    }

    /**
     * Declaring a PinTuanListBean here hides the inherited DeductibleAmountBean.PinTuanListBean
     * inside this class, so the simple name refers to this version, which holds a
     * ReserveCreditsDetailBean. Its snake_case fields have no SerializedName, so their keys match
     * the field names as spelled.
     */
    public static class PinTuanListBean implements Serializable {
        private String reserve_coin_amount;
        private String now_coin;
        private String order_amount;

        private List<OrderListBean> orderList;

        public ReserveCreditsDetailBean getReserveCreditsDetail() {
            return reserveCreditsDetail;
        }

        public void setReserveCreditsDetail(ReserveCreditsDetailBean reserveCreditsDetail) {
            this.reserveCreditsDetail = reserveCreditsDetail;
        }

        /**
         * Declaring the field after its accessors has no effect in Java; it is an ordinary
         * instance field.
         */
        private ReserveCreditsDetailBean reserveCreditsDetail;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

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
