/*
 * Gson parses the list of withdrawal channels into DataBean.list. Each ChannelBean combines server
 * fields with open, which only the app sets. setChannel and setChannelName let the app change a
 * row's channel and name after parsing.
 */
package com.garbezo.xiaoba.life.assets.bean;

import java.util.List;

/**
 * Holds no fields; it only groups the nested beans.
 */
public class DoCashWayBean {

    /**
     * Withdrawal channels of the balance.
     */
    public static class DataBean {
        private List<ChannelBean> list;

        public List<ChannelBean> getList() {
            return list;
        }

        public static class ChannelBean {
            private int id;
            /** alipay, wx, yzt_customer or balance. */
            private String channel;
            private String channelName;
            private String accountNo;
            private String accountName;
            private String logo;
            /** Bind state of a bank card: 0 bound, 1 failed, 2 under review. */
            private int deleted;
            /** Set on the device: whether the channel is bound. */
            private boolean open;

            /**
             * Reads 0 when absent.
             */
            public int getId() {
                return id;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getAccountNo() {
                return accountNo;
            }

            /**
             * accountName sits beside accountNo; either may be null when the reply for a channel
             * omits it.
             */
            public String getAccountName() {
                return accountName;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * A row whose reply omits deleted reads 0, the same value as a bound card.
             */
            public int getDeleted() {
                return deleted;
            }

            /**
             * False after parsing; only setOpen changes it.
             */
            public boolean getOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }
    }
}
