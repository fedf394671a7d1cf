/*
 * Holds the repayment detail of one loan as plain value objects. A wrapper carries a code, a
 * message and a DataBean payload. The payload holds loan totals, progress counters and a list of
 * RepayBean entries, one per instalment. Getters and setters only store and return values, so no
 * total, period or date is derived or checked against another. Every field except code, next and
 * the repay list is a String.
 */
package com.garbezo.xiaoba.life.carmodule.garage.bean;

import java.util.List;

/**
 * Wrapper with the same shape as the purchase-order wrapper: payload in data, plus a code that
 * reads 0 and a message that reads null when never set.
 */
public class RepaymentDetailBean {

    private DataBean data;
    private String message;
    private int code;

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
     * Loan summary for one order, static nested so it can be built without a wrapper instance.
     */
    public static class DataBean {

        /**
         * Current and total period are text and are never compared here, so a current period
         * beyond the total is stored without complaint.
         */
        private String current_period;
        private String monthly_repay;
        private String repayment_person;
        private String repayment_account;
        private String order_id;
        private String order_no;
        private String repayment_bank;
        private String total_period;
        private String id;
        private String create_time;
        /**
         * Paid and remaining amounts are stored, not computed: with loan_amount "60000" and
         * paid_amount "20000", rest_owed is whatever was set, not a derived "40000".
         */
        private String paid_amount;
        private String rest_owed;
        private String status;
        private String repay_end_date;
        private String loan_amount;
        /**
         * The only numeric field in the payload; as a primitive int it reads 0 when unset, the
         * same as an explicit 0.
         */
        private int next;
        private String repay_start_date;
        /**
         * Instalment entries in whatever order they were set; nothing sorts them by period, and
         * the list is null until set.
         */
        private List<RepayBean> repay;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRest_owed() {
            return rest_owed;
        }

        public void setRest_owed(String rest_owed) {
            this.rest_owed = rest_owed;
        }


        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCurrent_period() {
            return current_period;
        }

        public void setCurrent_period(String current_period) {
            this.current_period = current_period;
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

        public String getTotal_period() {
            return total_period;
        }

        public void setTotal_period(String total_period) {
            this.total_period = total_period;
        }

        public String getPaid_amount() {
            return paid_amount;
        }

        public void setPaid_amount(String paid_amount) {
            this.paid_amount = paid_amount;
        }

        public String getRepayment_account() {
            return repayment_account;
        }

        public void setRepayment_account(String repayment_account) {
            this.repayment_account = repayment_account;
        }

        /**
         * Returns the stored list itself, so changes through it alter this bean's entries.
         */
        public List<RepayBean> getRepay() {
            return repay;
        }

        public void setRepay(List<RepayBean> repay) {
            this.repay = repay;
        }

        /**
         * One instalment: its period, bill date, the amount due, payment time, a platform payment
         * marker and a loan id, all as text.
         */
        public static class RepayBean {

            private String pay_datetime;
            private String need_repay;
            /**
             * Period is a string, so sorting entries by it in string order places "10" before "2";
             * compare numerically only after parsing.
             */
            private String period;
            private String bill_date;
            private String platform_payed;
            private String loan_id;

            public String getPay_datetime() {
                return pay_datetime;
            }

            public void setPay_datetime(String pay_datetime) {
                this.pay_datetime = pay_datetime;
            }

            public String getPlatform_payed() {
                return platform_payed;
            }

            public void setPlatform_payed(String platform_payed) {
                this.platform_payed = platform_payed;
            }

            public String getNeed_repay() {
                return need_repay;
            }

            public void setNeed_repay(String need_repay) {
                this.need_repay = need_repay;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getBill_date() {
                return bill_date;
            }

            public void setBill_date(String bill_date) {
                this.bill_date = bill_date;
            }

            public String getLoan_id() {
                return loan_id;
            }

            public void setLoan_id(String loan_id) {
                this.loan_id = loan_id;
            }
        }
    }
}
