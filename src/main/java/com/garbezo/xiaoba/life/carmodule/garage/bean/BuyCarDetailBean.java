/*
 * Holds the detail of one car purchase order as a tree of plain value objects. An outer wrapper
 * carries a numeric code, a message text and a DataBean payload. The payload holds the order's own
 * fields and four nested records: after-sale listing, money, contract and refund. No method
 * computes, converts or checks anything, since each getter returns the field as stored and each
 * setter replaces it. Every value except code is a String or a list of Strings, so amounts, dates
 * and flags arrive as text and callers parse them. Any nested object or list reads null until
 * something sets it.
 */
package com.garbezo.xiaoba.life.carmodule.garage.bean;

import java.util.List;

/**
 * The outer wrapper keeps the payload, the code and the message side by side, and nothing here
 * links the value of code to whether data is filled.
 */
public class BuyCarDetailBean {

    /**
     * Null until setData is called, so callers reading the payload must handle a wrapper that only
     * carries a code and message.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive int, so it reads 0 when never set, while message reads null in the same
     * situation; a stored 0 and an unset code cannot be told apart.
     */
    private int code;

    /**
     * Returns the same DataBean instance that was set, so changes made through it are seen by
     * every other holder of this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested class, so it can be created on its own without an outer wrapper instance. It
     * holds flat String fields for the order plus four references to the nested records below.
     */
    public static class DataBean {

        private String car_color;
        private String car_id;
        private String car_list_city;
        /**
         * The car name here is independent of the car_name inside OrderAftersaleBean; setting one
         * does not update the other.
         */
        private String car_name;
        private String contact_identify;
        private String contact_name;
        private String contact_phone;
        /**
         * Creation time kept as text in whatever format it was given; it is not parsed, so
         * ordering orders by this value compares characters, not instants.
         */
        private String create_time;
        /**
         * The order's own id and order number; each nested record carries its own order_id and
         * order_no, and nothing in this class keeps them equal to these two.
         */
        private String id;
        private String order_no;
        private String remark;
        /**
         * Status is plain text with no fixed set of allowed values in this code, so checks on it
         * are string comparisons, and a null status fails an equals call made on it.
         */
        private String status;
        /**
         * These order-progress fields are stored as text rather than booleans or enums; whatever
         * marker the setter receives is returned unchanged and never interpreted here.
         */
        private String purchase_type;
        private String loan_signed;
        private String picked_up;
        private String advanced_deposit;
        private String deposit_payed;
        private String contract_buying_car;
        /**
         * The refund id is stored separately from the refund object below; setting one does not
         * fill or clear the other, so they can disagree or one can be null alone.
         */
        private String refund_id;
        /**
         * The four nested records are plain references that stay null until set, so for example
         * getOrderMoney().getLoan_amount() throws a NullPointerException when no money record was
         * supplied.
         */
        private OrderAftersaleBean orderAftersale;
        private OrderMoneyBean orderMoney;
        private OrderContractBean orderContract;
        private RefundBean refund;
        /**
         * Close reason and close time are plain text and may stay null for an order that was never
         * closed; nothing here requires them to be set together.
         */
        private String close_reason;
        private String close_time;

        public String getRefund_id() {
            return refund_id;
        }

        public void setRefund_id(String refund_id) {
            this.refund_id = refund_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public String getClose_reason() {
            return close_reason;
        }

        public void setClose_reason(String close_reason) {
            this.close_reason = close_reason;
        }

        public String getClose_time() {
            return close_time;
        }

        public void setClose_time(String close_time) {
            this.close_time = close_time;
        }

        public String getPurchase_type() {
            return purchase_type;
        }

        public void setPurchase_type(String purchase_type) {
            this.purchase_type = purchase_type;
        }

        public String getDeposit_payed() {
            return deposit_payed;
        }

        public void setDeposit_payed(String deposit_payed) {
            this.deposit_payed = deposit_payed;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getContact_identify() {
            return contact_identify;
        }

        public void setContact_identify(String contact_identify) {
            this.contact_identify = contact_identify;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        /**
         * Returns the stored after-sale record itself, or null if none was set.
         */
        public OrderAftersaleBean getOrderAftersale() {
            return orderAftersale;
        }

        public void setOrderAftersale(OrderAftersaleBean orderAftersale) {
            this.orderAftersale = orderAftersale;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicked_up() {
            return picked_up;
        }

        public void setPicked_up(String picked_up) {
            this.picked_up = picked_up;
        }

        public String getAdvanced_deposit() {
            return advanced_deposit;
        }

        public void setAdvanced_deposit(String advanced_deposit) {
            this.advanced_deposit = advanced_deposit;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }


        /**
         * Returns the stored money record itself, not a copy, so edits through it change this
         * order's data.
         */
        public OrderMoneyBean getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(OrderMoneyBean orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getCar_list_city() {
            return car_list_city;
        }

        public void setCar_list_city(String car_list_city) {
            this.car_list_city = car_list_city;
        }

        /**
         * Returns the stored contract record itself, or null if none was set.
         */
        public OrderContractBean getOrderContract() {
            return orderContract;
        }

        public void setOrderContract(OrderContractBean orderContract) {
            this.orderContract = orderContract;
        }

        public String getLoan_signed() {
            return loan_signed;
        }

        public void setLoan_signed(String loan_signed) {
            this.loan_signed = loan_signed;
        }

        public String getContract_buying_car() {
            return contract_buying_car;
        }

        public void setContract_buying_car(String contract_buying_car) {
            this.contract_buying_car = contract_buying_car;
        }

        /**
         * Returns the stored refund record itself, or null; it is unrelated to the refund_id
         * string field.
         */
        public RefundBean getRefund() {
            return refund;
        }

        public void setRefund(RefundBean refund) {
            this.refund = refund;
        }

        /**
         * Refund record. It keeps its own order id and number, the amount and date, the channel
         * and the people involved, and a list of certificate strings, all stored exactly as
         * received.
         */
        public static class RefundBean {

            private String id;
            private String refund_no;
            private String operate_time;
            private String operator;
            private String order_id;
            private String order_no;
            private String refund_officer;
            private String refund_channel;
            /**
             * Amount kept as text, so a value such as "1500.00" comes back exactly as that string;
             * arithmetic needs an explicit parse, and a null or non-numeric value fails at that
             * point, not here.
             */
            private String refund_amount;
            /**
             * The refund date and operate time are separate text fields; nothing orders or
             * compares them.
             */
            private String refund_date;
            /**
             * List of certificate strings; null until set, and it may also be set to an empty
             * list, so callers distinguish both cases.
             */
            private List<String> refund_certificate;

            public String getRefund_officer() {
                return refund_officer;
            }

            public void setRefund_officer(String refund_officer) {
                this.refund_officer = refund_officer;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRefund_no() {
                return refund_no;
            }

            public void setRefund_no(String refund_no) {
                this.refund_no = refund_no;
            }

            public String getOperate_time() {
                return operate_time;
            }

            public void setOperate_time(String operate_time) {
                this.operate_time = operate_time;
            }

            public String getRefund_channel() {
                return refund_channel;
            }

            public void setRefund_channel(String refund_channel) {
                this.refund_channel = refund_channel;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getRefund_date() {
                return refund_date;
            }

            public void setRefund_date(String refund_date) {
                this.refund_date = refund_date;
            }

            /**
             * Returns the list reference the setter received, not a copy, so adding or removing
             * entries through it changes this bean's content.
             */
            public List<String> getRefund_certificate() {
                return refund_certificate;
            }

            /**
             * Keeps the caller's list reference as is, so later changes the caller makes to that
             * list show up here.
             */
            public void setRefund_certificate(List<String> refund_certificate) {
                this.refund_certificate = refund_certificate;
            }
        }

        /**
         * Contract record with signer, sign date, type and number and a list of certificate
         * strings, all as plain text; it repeats the order id and number independently of
         * DataBean.
         */
        public static class OrderContractBean {

            private String signer;
            private String sign_date;
            private String contract_type;
            private String contract_no;
            private String create_time;
            private String order_id;
            private String order_no;
            /**
             * Same reference semantics as the refund certificates: null until set, and the stored
             * list is shared with whoever passed it in.
             */
            private List<String> certificate;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSigner() {
                return signer;
            }

            public void setSigner(String signer) {
                this.signer = signer;
            }

            public String getSign_date() {
                return sign_date;
            }

            public void setSign_date(String sign_date) {
                this.sign_date = sign_date;
            }

            public String getContract_type() {
                return contract_type;
            }

            public void setContract_type(String contract_type) {
                this.contract_type = contract_type;
            }

            public String getContract_no() {
                return contract_no;
            }

            public void setContract_no(String contract_no) {
                this.contract_no = contract_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            /**
             * Returns the shared list itself, so iterating it while another holder modifies it can
             * throw ConcurrentModificationException.
             */
            public List<String> getCertificate() {
                return certificate;
            }

            public void setCertificate(List<String> certificate) {
                this.certificate = certificate;
            }
        }

        /**
         * Money record for the order, covering order amount, down payment, loan, instalments and
         * repayment account details. All of these are text, and no relation between them is
         * derived or enforced. For example, order_amount "100000", first_payment "30000" and
         * first_payment_percent "30" are kept as given, and a mismatched set is kept just the
         * same.
         */
        public static class OrderMoneyBean {

            private String loan_amount;
            private String repayment_account;
            private String create_time;
            private String repayment_person;
            private String order_id;
            private String order_no;
            private String first_payment;
            private String monthly_repay;
            private String repayment_bank;
            private String id;
            private String order_amount;
            /**
             * Number of instalment months as text; it is not checked against the repayment start
             * and end dates or against monthly_repay.
             */
            private String installment_months;
            /**
             * Repayment start and end dates as text; the span between them is never computed here.
             */
            private String repay_start_date;
            private String first_payment_percent;
            private String loan_bank;
            private String repay_end_date;

            public String getLoan_amount() {
                return loan_amount;
            }

            public void setLoan_amount(String loan_amount) {
                this.loan_amount = loan_amount;
            }

            public String getRepay_end_date() {
                return repay_end_date;
            }

            public void setRepay_end_date(String repay_end_date) {
                this.repay_end_date = repay_end_date;
            }

            public String getLoan_bank() {
                return loan_bank;
            }

            public void setLoan_bank(String loan_bank) {
                this.loan_bank = loan_bank;
            }

            /**
             * Returns the down-payment percentage exactly as stored; whether it reads "30" or
             * "0.3" depends only on what was set.
             */
            public String getFirst_payment_percent() {
                return first_payment_percent;
            }

            public void setFirst_payment_percent(String first_payment_percent) {
                this.first_payment_percent = first_payment_percent;
            }

            public String getRepay_start_date() {
                return repay_start_date;
            }

            public void setRepay_start_date(String repay_start_date) {
                this.repay_start_date = repay_start_date;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getRepayment_bank() {
                return repayment_bank;
            }

            public void setRepayment_bank(String repayment_bank) {
                this.repayment_bank = repayment_bank;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }


            public String getFirst_payment() {
                return first_payment;
            }

            public void setFirst_payment(String first_payment) {
                this.first_payment = first_payment;
            }

            public String getMonthly_repay() {
                return monthly_repay;
            }

            public void setMonthly_repay(String monthly_repay) {
                this.monthly_repay = monthly_repay;
            }


            public String getRepayment_person() {
                return repayment_person;
            }

            public void setRepayment_person(String repayment_person) {
                this.repayment_person = repayment_person;
            }

            public String getRepayment_account() {
                return repayment_account;
            }

            public void setRepayment_account(String repayment_account) {
                this.repayment_account = repayment_account;
            }

            public String getInstallment_months() {
                return installment_months;
            }

            public void setInstallment_months(String installment_months) {
                this.installment_months = installment_months;
            }
        }

        /**
         * After-sale listing record: listing time and shop, and the shop location split into
         * province, city, area and address. Joining these into one address is left to callers, and
         * any part may be null.
         */
        public static class OrderAftersaleBean {

            private String car_list_time;
            private String car_list_shop;
            private String create_time;
            /**
             * Its own car name, independent of DataBean's car_name; the two can differ.
             */
            private String car_name;
            private String shop_province;
            private String shop_city;
            private String order_id;
            private String shop_area;
            private String order_no;
            private String shop_addr;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_addr() {
                return shop_addr;
            }

            public void setShop_addr(String shop_addr) {
                this.shop_addr = shop_addr;
            }

            public String getShop_city() {
                return shop_city;
            }

            public void setShop_city(String shop_city) {
                this.shop_city = shop_city;
            }

            public String getCar_list_time() {
                return car_list_time;
            }

            public void setCar_list_time(String car_list_time) {
                this.car_list_time = car_list_time;
            }

            public String getCar_list_shop() {
                return car_list_shop;
            }

            public void setCar_list_shop(String car_list_shop) {
                this.car_list_shop = car_list_shop;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCar_name() {
                return car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }


            public String getShop_province() {
                return shop_province;
            }

            public void setShop_province(String shop_province) {
                this.shop_province = shop_province;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getShop_area() {
                return shop_area;
            }

            public void setShop_area(String shop_area) {
                this.shop_area = shop_area;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }
        }
    }



}
