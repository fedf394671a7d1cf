package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * One page of wallet records.
 */
public class WalletRecordListBean {
    private List<WalletRecordList> recordList;

    public List<WalletRecordList> getRecordList() {
        return recordList;
    }

    public static class WalletRecordList {
        private int id;
        /** 0 transfer to a bank card, 1 from the personal balance, 2 from the shop balance. */
        private int type;
        private String status;
        private String money;
        private String bankLogo;
        private String createdAt;
        /** Total coming in in the month of this record. */
        private String income;
        /** Total going out in the month of this record. */
        private String expend;
        private RecordDetailBean.WithdrawAccount withdrawAccount;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getIncome() {
            return income;
        }

        public String getExpend() {
            return expend;
        }

        public RecordDetailBean.WithdrawAccount getWithdrawAccount() {
            return withdrawAccount;
        }
    }
}
