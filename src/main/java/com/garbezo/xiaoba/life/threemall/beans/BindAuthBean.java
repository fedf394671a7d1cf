package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * The platforms a member can authorise, with the member's current authorisation on each.
 */
public class BindAuthBean {
    private List<BindAuthInfo> list;

    public List<BindAuthInfo> getList() {
        return list;
    }

    /**
     * One platform (short_name, e.g. TaoBao) and the member's authorisation on it.
     */
    public static class BindAuthInfo {
        private String platform_name;
        private String short_name;
        private MemberAuth member_auth;

        public String getPlatform_name() {
            return platform_name;
        }

        public String getShort_name() {
            return short_name;
        }

        public MemberAuth getMember_auth() {
            return member_auth;
        }

        /**
         * The member's authorisation on one platform.
         */
        public static class MemberAuth {
            private String platform_id;

            public String getPlatform_id() {
                return platform_id;
            }
        }
    }
}
