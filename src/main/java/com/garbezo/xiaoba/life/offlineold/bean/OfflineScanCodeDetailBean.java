/*
 * Holds one scan-code order's details: shop and member ids, order number, contact data, amount
 * strings, several int status and type codes, timestamps as text, and a nested MainOrderBean with
 * its own amount and credit fields. Most accessors are plain reads or writes. The exceptions are
 * getTel, which stores "" back when tel is null or empty, and getPay_time, which returns the
 * String field typed as Object. Fields declared after getTel belong to the same object and are set
 * like the rest.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import android.text.TextUtils;

public class OfflineScanCodeDetailBean {

    private String tel;

    private int id;
    private int is_self_or_bus;
    /**
     * shop_id and member_id are ints here, so a missing value reads as 0; OfflineMachineScanBean
     * keeps shop_id as a String instead.
     */
    private int shop_id;
    private String shop_name;
    private String ordersn;
    private int member_id;
    private String user_mobile;
    private String user_name;
    /**
     * All money fields are Strings holding whatever text was set; no parsing or rounding takes
     * place in this class.
     */
    private String order_amount;
    private String actual_amount;
    private String deduct_credit2;
    private String store_service_rate;
    private String xbapp_deteted;
    private int status;
    private String created_at;
    /**
     * Not created on demand, so getMain_order returns null until a MainOrderBean is set.
     */
    private MainOrderBean main_order;
    private String pay_time;

    /**
     * Normalises tel on read: a null or empty value is replaced by "" in the field itself, so
     * after the first call the object holds "" rather than null; this is the only getter here that
     * writes state.
     */
    public String getTel() {
        if (TextUtils.isEmpty(tel)) tel = "";
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    private String cancel_time;//取消时间

    /**
     * pay_type, scan_type, money_flow and pay_status are int codes whose meaning is not defined in
     * this class; each reads 0 when never set.
     */
    private int pay_type;

    private int scan_type;
    private int money_flow;

    private int pay_status;
    private String service_fee_amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_self_or_bus() {
        return is_self_or_bus;
    }

    public void setIs_self_or_bus(int is_self_or_bus) {
        this.is_self_or_bus = is_self_or_bus;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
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

    public String getStore_service_rate() {
        return store_service_rate;
    }

    public void setStore_service_rate(String store_service_rate) {
        this.store_service_rate = store_service_rate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared as Object though the field and setPay_time use String, so callers must cast or call
     * toString to treat it as text; it returns null when no pay time was set.
     */
    public Object getPay_time() {
        return pay_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getScan_type() {
        return scan_type;
    }

    public void setScan_type(int scan_type) {
        this.scan_type = scan_type;
    }

    public int getMoney_flow() {
        return money_flow;
    }

    public void setMoney_flow(int money_flow) {
        this.money_flow = money_flow;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getService_fee_amount() {
        return service_fee_amount;
    }

    public void setService_fee_amount(String service_fee_amount) {
        this.service_fee_amount = service_fee_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public MainOrderBean getMain_order() {
        return main_order;
    }

    public void setMain_order(MainOrderBean main_order) {
        this.main_order = main_order;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    /**
     * Returns xbapp_deteted as stored, which is null until set.
     */
    public String getXbapp_deteted() {
        return xbapp_deteted;
    }

    public void setXbapp_deteted(String xbapp_deteted) {
        this.xbapp_deteted = xbapp_deteted;
    }


    /**
     * Nested amounts for the main order: actual, order and total amounts plus returned and
     * deducted credits and deducted coin. All are Strings with plain accessors and no defaults, so
     * each getter can return null.
     */
    public static class MainOrderBean {

        private String actual_amount;
        private String order_amount;
        private String total_amount;
        private String return_credits;
        private String deduct_credits;
        private String deduct_coin;

        public String getDeduct_coin() {
            return deduct_coin;
        }

        public void setDeduct_coin(String deduct_coin) {
            this.deduct_coin = deduct_coin;
        }

        public String getDeduct_credits() {
            return deduct_credits;
        }

        public void setDeduct_credits(String deduct_credits) {
            this.deduct_credits = deduct_credits;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(String actual_amount) {
            this.actual_amount = actual_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getReturn_credits() {
            return return_credits;
        }

        public void setReturn_credits(String return_credits) {
            this.return_credits = return_credits;
        }
    }
}
