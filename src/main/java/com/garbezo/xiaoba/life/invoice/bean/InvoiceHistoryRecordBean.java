/*
 * Models the invoice history response as three lists of HistoryRecordInfo: all records, personal
 * ones and company ones. Each record carries a type code plus header fields. The list adapter and
 * the apply page read these records and branch on getType() compared with TYPE_PERSON, treating
 * any other value as a company record.
 */
package com.garbezo.xiaoba.life.invoice.bean;

import java.util.List;

public class InvoiceHistoryRecordBean {

    /**
     * Can be null when never set; nothing here defaults it to an empty list.
     */
    private List<HistoryRecordInfo> list;
    private List<HistoryRecordInfo> personList;
    private List<HistoryRecordInfo> companyList;

    public List<HistoryRecordInfo> getList() {
        return list;
    }

    public void setList(List<HistoryRecordInfo> list) {
        this.list = list;
    }

    public List<HistoryRecordInfo> getPersonList() {
        return personList;
    }

    public void setPersonList(List<HistoryRecordInfo> personList) {
        this.personList = personList;
    }

    public List<HistoryRecordInfo> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<HistoryRecordInfo> companyList) {
        this.companyList = companyList;
    }


    public static class HistoryRecordInfo{

        /**
         * An int, so it is 0 when never set; both the adapter and the apply page treat 0 like a
         * company record.
         */
        private int type;
        private String name;
        /**
         * Read only by the apply page when refilling the company form; the history row does not
         * display it.
         */
        private String phone;
        private String invoice_title;
        private String ratepaying_identify;
        private String email;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public String getRatepaying_identify() {
            return ratepaying_identify;
        }

        public void setRatepaying_identify(String ratepaying_identify) {
            this.ratepaying_identify = ratepaying_identify;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * type == 1 个人
     * type == 2 企业
     */
    public static final int TYPE_PERSON = 1;
    /**
     * Code that reads records tests only TYPE_PERSON and sends every other value down its company
     * branch.
     */
    public static final int TYPE_COMPANY = 2;

}
