/*
 * Wraps the broker state in a nested DataBean whose getters expose the raw codes and texts; the
 * outer class has no fields of its own. The int codes are not interpreted here.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * State of the member as broker (agent): application, payment, re-signing and balance state.
 */
public class AgentStatusBean {

    public static class DataBean {

        private String agent_id;
        /**
         * The status, is_resign and balance_status fields are plain ints, so each reads as 0 when
         * not set.
         */
        private int status;
        private int is_resign;
        /**
         * Integer rather than int, so an absent re-sign status stays null instead of reading as 0.
         * Unboxing it into an int throws NullPointerException when it is null.
         */
        private Integer resign_status;
        private String resign_remark;
        private int balance_status;
        private String balance_content;
        private String pop_content;
        private String remark;
        private String order_sn;

        public String getAgent_id() {
            return agent_id;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_resign() {
            return is_resign;
        }

        public Integer getResign_status() {
            return resign_status;
        }

        public String getResign_remark() {
            return resign_remark;
        }

        public int getBalance_status() {
            return balance_status;
        }

        public String getBalance_content() {
            return balance_content;
        }

        public String getPop_content() {
            return pop_content;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
