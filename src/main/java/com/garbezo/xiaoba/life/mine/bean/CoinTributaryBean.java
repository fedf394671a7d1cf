/*
 * Maps one page of the member's team. The page object sits under the key "list", with the total
 * count and the rows under "data". Each CoinTributaryInfo gives the member's source type, coins
 * this month, activation state and times, and nests the member's name, rank and share count plus
 * the head picture.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of the member's team (fans and shops that bring coins): the page sits under "list",
 * its rows under "data". A CoinTributaryInfo is also passed to MemberDetailActivity as JSON.
 */
public class CoinTributaryBean {
    /**
     * Named after the reply's key "list" even though it holds the page object, not the rows.
     */
    private CoinTributaryData list;

    public CoinTributaryData getList() {
        return list;
    }

    public static class CoinTributaryData {
        /**
         * Total number of team members across all pages, not the size of this page.
         */
        private int total;
        private List<CoinTributaryInfo> data;

        public int getTotal() {
            return total;
        }

        public List<CoinTributaryInfo> getData() {
            return data;
        }
    }

    /**
     * One team member. source_type: 1 member, 2 Alipay, 3 WeChat, 4 shop.
     */
    public static class CoinTributaryInfo {
        private int source_type;
        /**
         * Coins this member brought in this month, as a double read from the reply.
         */
        private double month_coin;
        /**
         * Activation flag as an int. It reads 0 when the key is missing.
         */
        private int is_activation;
        private String activation_at;
        private String created_at;
        private MemberBean member;
        private MemberInfoBean member_info;

        public int getSource_type() {
            return source_type;
        }

        /**
         * The only setter in the bean, so source_type is the one field a caller can change after
         * parsing.
         */
        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public double getMonth_coin() {
            return month_coin;
        }

        public int getIs_activation() {
            return is_activation;
        }

        public String getActivation_at() {
            return activation_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public MemberBean getMember() {
            return member;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class MemberBean {
            private String username;
            private String rank;
            private int share_count;

            public String getUsername() {
                return username;
            }

            public String getRank() {
                return rank;
            }

            public int getShare_count() {
                return share_count;
            }
        }

        public static class MemberInfoBean {
            /**
             * Address of the member's head picture, kept in a separate nested object from the name
             * and rank.
             */
            private String head_pic;

            public String getHead_pic() {
                return head_pic;
            }
        }
    }
}
