package com.garbezo.xiaoba.life.threeyear.bean;

/**
 * Agent account as the agent home page and the broker form show it.
 */
public class AgentHomeBean {

    /**
     * Amounts are decimal strings, e.g. "12.50"; province, city and area are region codes.
     */
    public static class DataBean {
        private String agent_balance;
        private String agent_settled;
        private String agent_withdrawn;
        private String withdrawing;
        private String province;
        private String city;
        private String area;
        private String address_name;
        private String detail_address;

        public String getAgent_balance() {
            return agent_balance;
        }

        public String getAgent_settled() {
            return agent_settled;
        }

        public String getAgent_withdrawn() {
            return agent_withdrawn;
        }

        public String getWithdrawing() {
            return withdrawing;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress_name() {
            return address_name;
        }

        public String getDetail_address() {
            return detail_address;
        }
    }
}
