/*
 * Holds one page of fans as nested static types. DataBean carries the rows and the page count, and
 * each ListBean row carries the fan's picture, join time, a Member with its level and a
 * MemberTeamBean with a count. The outer class has no fields of its own and only groups these
 * types, and every type exposes getters only.
 */
package com.garbezo.xiaoba.life.mine.bean;

import java.util.List;

/**
 * One page of the member's fans (members they recommended).
 */
public class FansInfoBean {

    public static class DataBean {
        /**
         * The getter returns this list itself, not a copy, so a caller's changes show in the bean;
         * it is null when nothing set it.
         */
        private List<ListBean> list;
        /**
         * Stays 0, the int default, if never filled.
         */
        private int last_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class ListBean {
            private String head_pic;
            private String created_at;
            /**
             * Name and level sit in a nested object, reached through getMember(), which is null
             * when unset, so check it before calling getUsername().
             */
            private Member member;
            private MemberTeamBean member_team;

            public String getHead_pic() {
                return head_pic;
            }

            public String getCreated_at() {
                return created_at;
            }

            public Member getMember() {
                return member;
            }

            public MemberTeamBean getMember_team() {
                return member_team;
            }

            public static class Member {
                private String username;
                /**
                 * The level is another nested object, of which only the name is kept.
                 */
                private MemberLevelsBean member_levels;

                public String getUsername() {
                    return username;
                }

                public MemberLevelsBean getMember_levels() {
                    return member_levels;
                }
            }

            public static class MemberLevelsBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * How many members this fan has shared in turn ("one": first degree).
             */
            public static class MemberTeamBean {
                /**
                 * An int, so a missing count reads as 0 rather than null.
                 */
                private int one;

                public int getOne() {
                    return one;
                }
            }
        }
    }
}
