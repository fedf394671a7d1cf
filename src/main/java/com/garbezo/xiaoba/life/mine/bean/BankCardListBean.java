package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * The member's bound withdrawal accounts (bank cards, Alipay, WeChat). A ListBean is also passed
 * between screens as JSON ("bankInfo").
 */
public class BankCardListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /** Audit state: 0 and 2 in force, 1 refused (see remark). */
            private int deleted;
            private String remark;
            private String channelName;
            private String accountNo;
            private String accountName;
            private String mobile;
            /** Card type as ChooseBankCardAdapter.setSelectedPos takes it. */
            private int cardType;
            private String logo;
            private String wxHead;

            public int getId() {
                return id;
            }

            public int getDeleted() {
                return deleted;
            }

            public String getRemark() {
                return remark;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getMobile() {
                return mobile;
            }

            public int getCardType() {
                return cardType;
            }

            public String getLogo() {
                return logo;
            }

            public String getWxHead() {
                return wxHead;
            }
        }
    }
}
