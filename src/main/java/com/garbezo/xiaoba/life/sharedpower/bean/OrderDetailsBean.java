/*
 * Holds the full record of one order: ids and serial, payment data, rent and return place and
 * time, amounts and deductions, store, investor and partner fields, error info and a nested
 * complaint. Most getters return the stored value as is, so unset Strings read null and ints read
 * 0. A few amount and text getters replace null or empty with a fixed string, and getComplaint and
 * ComplaintBean.getImage create and keep an empty object on first read, so that chain never meets
 * null.
 */
package com.garbezo.xiaoba.life.sharedpower.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBean {

    private String app_id;
    private int id;
    private String ordersn;
    private String power_id;
    private int source;
    /**
     * Times such as pay_time, return_time, created_at and updated_at are held as raw strings with
     * no parsing, so their format is whatever was stored.
     */
    private String pay_time;
    private int payer_member_id;
    private int pay_type;
    /**
     * status is a bare int; no constants or checks for its values appear in this bean.
     */
    private int status;
    private String rent_place;
    private int rent_type;
    /**
     * deposit_amount and order_amount have no fallback getters, so they read as null when unset,
     * unlike actual_amount.
     */
    private String deposit_amount;
    /**
     * using_time and free_time are ints, so an absent value reads 0; leave_time is text with a "0"
     * fallback instead.
     */
    private int using_time;
    private String return_time;
    private String return_place;
    private String order_amount;
    private String liushui;
    /**
     * Typed Object, so its getter returns whatever was stored without a cast; callers must check
     * the runtime type before use.
     */
    private Object deleted_at;
    private String created_at;
    private String updated_at;
    private String auth_no;
    private String equipment_number;
    private String payer_user_id;
    private String out_request_no;
    private int is_return_status;
    private String store_id;
    private String investor_id;
    private String partner_id;
    private int is_pay;
    private int free_time;
    private String pay_sn;
    private String investor;
    private String partner;
    private String store;
    private String platform;
    private String leave_time;
    private int error_code;
    private int order_type;
    private String pay_type_describe;
    /**
     * actual_amount, deduct_credits, deduct_coin and deduct_balance each have a getter with a text
     * fallback; the amount falls back to "0.00" while the deductions fall back to "0", so the
     * formats differ when a value is missing.
     */
    private String actual_amount;
    private String deduct_credits;
    /**
     * is_main_order is text while the other is_ flags are ints, so callers compare it as a String,
     * not as a number.
     */
    private String is_main_order;
    private String error_prompt;
    private String deduct_coin;
    private String deduct_balance;
    /**
     * config has no fallback here, unlike WalletDetailsBean.getConfig, which returns "未知" for
     * empty text.
     */
    private String config;


    private int power_slot;
    /**
     * resonDes and statusDes pass through raw and can be null, unlike HomeOrderInfoBean, whose
     * matching getters turn null into "".
     */
    private String resonDes;
    private String statusDes;
    /**
     * Read through getComplaint, which lazily creates an empty ComplaintBean so callers can chain
     * into it.
     */
    private ComplaintBean complaint;
    private int is_new;

    /**
     * These int flags, and anniu_status below, are returned unchanged by their getters, so any
     * flag that was never set reads as 0.
     */
    private int is_deposit_pay;
    private int is_closed;

    private int anniu_status;

    /**
     * TextUtils.isEmpty covers null and "", so a missing balance deduction reads "0" rather than
     * null; for example null gives "0" and "1.50" gives "1.50".
     */
    public String getDeduct_balance() {
        if (TextUtils.isEmpty(deduct_balance))
            return "0";
        return deduct_balance;
    }

    public void setDeduct_balance(String deduct_balance) {
        this.deduct_balance = deduct_balance;
    }

    /**
     * Same rule as getDeduct_balance: null or empty gives "0".
     */
    public String getDeduct_coin() {
        if (TextUtils.isEmpty(deduct_coin))
            return "0";
        return deduct_coin;
    }

    public void setDeduct_coin(String deduct_coin) {
        this.deduct_coin = deduct_coin;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * Null or empty gives the literal "未知"; any other text, even whitespace only, is returned as
     * is, since isEmpty does not trim.
     */
    public String getPay_type_describe() {
        if (TextUtils.isEmpty(pay_type_describe))
            return "未知";
        return pay_type_describe;
    }

    public void setPay_type_describe(String pay_type_describe) {
        this.pay_type_describe = pay_type_describe;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getIs_closed() {
        return is_closed;
    }

    public void setIs_closed(int is_closed) {
        this.is_closed = is_closed;
    }

    public int getIs_deposit_pay() {
        return is_deposit_pay;
    }

    public void setIs_deposit_pay(int is_deposit_pay) {
        this.is_deposit_pay = is_deposit_pay;
    }

    public int getAnniu_status() {
        return anniu_status;
    }

    public void setAnniu_status(int anniu_status) {
        this.anniu_status = anniu_status;
    }

    /**
     * No fallback: error_prompt may be null, so check it before showing it.
     */
    public String getError_prompt() {
        return error_prompt;
    }

    public void setError_prompt(String error_prompt) {
        this.error_prompt = error_prompt;
    }

    public String getIs_main_order() {
        return is_main_order;
    }

    public void setIs_main_order(String is_main_order) {
        this.is_main_order = is_main_order;
    }

    /**
     * Null or empty gives "0", matching the other deduction getters.
     */
    public String getDeduct_credits() {
        if (TextUtils.isEmpty(deduct_credits))
            return "0";
        return deduct_credits;
    }

    public void setDeduct_credits(String deduct_credits) {
        this.deduct_credits = deduct_credits;
    }

    /**
     * Falls back to "0.00" with two decimals, unlike the "0" of the deduction getters; for example
     * an empty actual_amount reads "0.00".
     */
    public String getActual_amount() {
        if (TextUtils.isEmpty(actual_amount))
            return "0.00";
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    /**
     * Creates and stores an empty ComplaintBean when none is set, so getComplaint().getImage()
     * never throws on null; the read therefore changes the bean's state.
     */
    public ComplaintBean getComplaint() {
        if (complaint == null)
            complaint = new ComplaintBean();
        return complaint;
    }

    public void setComplaint(ComplaintBean complaint) {
        this.complaint = complaint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getPower_id() {
        return power_id;
    }

    public void setPower_id(String power_id) {
        this.power_id = power_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getPayer_member_id() {
        return payer_member_id;
    }

    public void setPayer_member_id(int payer_member_id) {
        this.payer_member_id = payer_member_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRent_place() {
        return rent_place;
    }

    public void setRent_place(String rent_place) {
        this.rent_place = rent_place;
    }

    public int getRent_type() {
        return rent_type;
    }

    public void setRent_type(int rent_type) {
        this.rent_type = rent_type;
    }

    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public int getUsing_time() {
        return using_time;
    }

    public void setUsing_time(int using_time) {
        this.using_time = using_time;
    }

    public String getReturn_time() {
        return return_time;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }

    public String getReturn_place() {
        return return_place;
    }

    public void setReturn_place(String return_place) {
        this.return_place = return_place;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getLiushui() {
        return liushui;
    }

    public void setLiushui(String liushui) {
        this.liushui = liushui;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getAuth_no() {
        return auth_no;
    }

    public void setAuth_no(String auth_no) {
        this.auth_no = auth_no;
    }

    public String getEquipment_number() {
        return equipment_number;
    }

    public void setEquipment_number(String equipment_number) {
        this.equipment_number = equipment_number;
    }

    public String getPayer_user_id() {
        return payer_user_id;
    }

    public void setPayer_user_id(String payer_user_id) {
        this.payer_user_id = payer_user_id;
    }

    public String getOut_request_no() {
        return out_request_no;
    }

    public void setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
    }

    public int getIs_return_status() {
        return is_return_status;
    }

    public void setIs_return_status(int is_return_status) {
        this.is_return_status = is_return_status;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getInvestor_id() {
        return investor_id;
    }

    public void setInvestor_id(String investor_id) {
        this.investor_id = investor_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getFree_time() {
        return free_time;
    }

    public void setFree_time(int free_time) {
        this.free_time = free_time;
    }

    /**
     * A null or empty pay_sn becomes ""; any non-empty value is returned unchanged.
     */
    public String getPay_sn() {
        if (TextUtils.isEmpty(pay_sn))
            return "";
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * leave_time falls back to "0" as text; callers that need a number must parse it, and a
     * non-numeric value is not caught here.
     */
    public String getLeave_time() {
        if (TextUtils.isEmpty(leave_time))
            return "0";
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public int getPower_slot() {
        return power_slot;
    }

    public void setPower_slot(int power_slot) {
        this.power_slot = power_slot;
    }

    public String getResonDes() {
        return resonDes;
    }

    public void setResonDes(String resonDes) {
        this.resonDes = resonDes;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * Nested complaint record with a creation time and a list of image strings.
     */
    public static class ComplaintBean {

        private String created_at;
        private List<String> image;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * Lazily creates and keeps an empty ArrayList, so the returned list is the stored one and
         * adding to it changes this bean. A list passed to setImage is stored by reference, not
         * copied.
         */
        public List<String> getImage() {
            if (image == null)
                image = new ArrayList<>();
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
