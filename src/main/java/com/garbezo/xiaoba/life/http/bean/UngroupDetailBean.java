/*
 * Holds the parsed detail of one open group for a group-buying goods. data gives the group's end
 * time, its last_count, a member phone and the list of member avatars, each avatar a
 * MemberHeadBean with a single picture address. Every value is kept as a string, so any arithmetic
 * on last_count needs a parse first.
 */
package com.garbezo.xiaoba.life.http.bean;

import java.util.List;

/**
 * An open group of a group-buying goods.
 */
public class UngroupDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The member list can be null or empty when the reply has no members.
     */
    public static class DataBean {

        private String group_end_at;
        private String last_count;
        private String member_phone;
        private List<MemberHeadBean> member_head;

        public String getGroup_end_at() {
            return group_end_at;
        }

        public String getLast_count() {
            return last_count;
        }

        public String getMember_phone() {
            return member_phone;
        }

        public List<MemberHeadBean> getMember_head() {
            return member_head;
        }
    }

    /**
     * One member of the group, shown by avatar.
     */
    public static class MemberHeadBean {

        /**
         * head_pic is the only field kept per member, so a member is shown by this picture alone.
         */
        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }
    }
}
