/*
 * Holds a nested tree of plain values. A top-level result with code, message, prompt and URL
 * fields wraps one DataBean. DataBean carries account fields, one InfoBean and a list of
 * ThirdpartyBean entries. InfoBean in turn holds one MemberLevelsBean, and each ThirdpartyBean
 * holds one WechatBean. Every class is a mutable holder with a private field per value and a
 * matching public getter and setter, with no checks, conversion or logic between them. The levels
 * are linked only by the references stored in their object fields, so a tree is built by setting
 * each child and read back by walking the getters downward.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with code and prompt
 * at 0 and with data, message, url and url_type at null until their setters run.
 */
public class TestBean {

    /**
     * As an int this reads 0 when never set, so a stored 0 and a missing value look the same to a
     * reader.
     */
    private int code;
    /**
     * This is the sole link to the nested payload; getData returns null until setData is called,
     * so a chain such as getData().getInfo() needs a null check at each step.
     */
    private DataBean data;
    private String message;
    private int prompt;
    /**
     * url and url_type are independent strings; nothing here requires one to be set when the other
     * is.
     */
    private String url;
    private String url_type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean instance that was stored, not a copy, so changes made through the
     * returned object show up in this result as well.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    /**
     * Being a static nested class, a DataBean can be created on its own and attached later through
     * setData.
     */
    public static class DataBean {

        private String alias;
        private String client_id;
        private int id;
        private InfoBean info;
        /**
         * Flag-like values such as is_Withdraw, is_declaration and status are plain ints with no
         * allowed set enforced here; any number, negative ones included, is stored as given.
         */
        private int is_Withdraw;
        private int is_declaration;
        /**
         * phone here and the phone in InfoBean are separate fields, as are the two user_id fields;
         * nothing copies or compares them, so they may hold different values.
         */
        private String phone;
        private int status;
        /**
         * Timestamps such as updated_at stay raw strings with no parsing or format check, so
         * sorting or comparing them is left to the caller.
         */
        private String updated_at;
        private int user_id;
        private int user_pid;
        /**
         * May be null, empty or hold several entries; no default list is created, so a reader must
         * handle null before iterating.
         */
        private List<ThirdpartyBean> thirdparty;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public int getIs_Withdraw() {
            return is_Withdraw;
        }

        public void setIs_Withdraw(int is_Withdraw) {
            this.is_Withdraw = is_Withdraw;
        }

        public int getIs_declaration() {
            return is_declaration;
        }

        public void setIs_declaration(int is_declaration) {
            this.is_declaration = is_declaration;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getUser_pid() {
            return user_pid;
        }

        public void setUser_pid(int user_pid) {
            this.user_pid = user_pid;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this DataBean's list, and a list passed to setThirdparty stays shared with the code that
         * passed it.
         */
        public List<ThirdpartyBean> getThirdparty() {
            return thirdparty;
        }

        public void setThirdparty(List<ThirdpartyBean> thirdparty) {
            this.thirdparty = thirdparty;
        }

        /**
         * Profile values for the account, with one MemberLevelsBean reached through
         * getMember_levels that is null until set.
         */
        public static class InfoBean {

            /**
             * count_team and one_team are two separately stored counts; neither is derived from
             * the other here.
             */
            private int count_team;
            private String created_at;
            private String head_pic;
            private int is_auth;
            private int level_id;
            private int member_id;
            private MemberLevelsBean member_levels;
            private String nickname;
            private int one_team;
            private String phone;
            private String traders_password;
            private String updated_at;
            private int user_id;
            /**
             * Kept as a string like the other date fields; no parsing or expiry check happens in
             * this class.
             */
            private String vip_date;

            public int getCount_team() {
                return count_team;
            }

            public void setCount_team(int count_team) {
                this.count_team = count_team;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public MemberLevelsBean getMember_levels() {
                return member_levels;
            }

            public void setMember_levels(MemberLevelsBean member_levels) {
                this.member_levels = member_levels;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getOne_team() {
                return one_team;
            }

            public void setOne_team(int one_team) {
                this.one_team = one_team;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTraders_password() {
                return traders_password;
            }

            public void setTraders_password(String traders_password) {
                this.traders_password = traders_password;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getVip_date() {
                return vip_date;
            }

            public void setVip_date(String vip_date) {
                this.vip_date = vip_date;
            }

            /**
             * Level settings where values such as order_money, recharge and the rebate fields are
             * Strings, so any arithmetic needs parsing by the caller, and a null or non-numeric
             * value only fails at that parse, not when it is stored.
             */
            public static class MemberLevelsBean {

                private String first_member_rebate;
                private int id;
                /**
                 * id and level are separate ints; nothing ties one to the other or keeps level in
                 * a range.
                 */
                private int level;
                private int maxaccount;
                private String name;
                private String order_money;
                private String rebate_day;
                private String recharge;
                /**
                 * Stored as an int rather than a boolean, so any value is accepted and a reader
                 * must decide which numbers count as enabled.
                 */
                private int recommendenabled;
                private String second_member_rebate;
                private int status;
                private String store_rebate;
                private String thirty_member_rebate;
                private String valid_time;

                public String getFirst_member_rebate() {
                    return first_member_rebate;
                }

                public void setFirst_member_rebate(String first_member_rebate) {
                    this.first_member_rebate = first_member_rebate;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getMaxaccount() {
                    return maxaccount;
                }

                public void setMaxaccount(int maxaccount) {
                    this.maxaccount = maxaccount;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getOrder_money() {
                    return order_money;
                }

                public void setOrder_money(String order_money) {
                    this.order_money = order_money;
                }

                public String getRebate_day() {
                    return rebate_day;
                }

                public void setRebate_day(String rebate_day) {
                    this.rebate_day = rebate_day;
                }

                public String getRecharge() {
                    return recharge;
                }

                public void setRecharge(String recharge) {
                    this.recharge = recharge;
                }

                public int getRecommendenabled() {
                    return recommendenabled;
                }

                public void setRecommendenabled(int recommendenabled) {
                    this.recommendenabled = recommendenabled;
                }

                public String getSecond_member_rebate() {
                    return second_member_rebate;
                }

                public void setSecond_member_rebate(String second_member_rebate) {
                    this.second_member_rebate = second_member_rebate;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getStore_rebate() {
                    return store_rebate;
                }

                public void setStore_rebate(String store_rebate) {
                    this.store_rebate = store_rebate;
                }

                public String getThirty_member_rebate() {
                    return thirty_member_rebate;
                }

                public void setThirty_member_rebate(String thirty_member_rebate) {
                    this.thirty_member_rebate = thirty_member_rebate;
                }

                public String getValid_time() {
                    return valid_time;
                }

                public void setValid_time(String valid_time) {
                    this.valid_time = valid_time;
                }
            }
        }

        /**
         * Each list entry wraps at most one WechatBean; an entry whose wechat was never set
         * returns null from getWechat.
         */
        public static class ThirdpartyBean {

            private WechatBean wechat;

            public WechatBean getWechat() {
                return wechat;
            }

            public void setWechat(WechatBean wechat) {
                this.wechat = wechat;
            }

            /**
             * Innermost holder with two strings, both null until their setters run.
             */
            public static class WechatBean {
                private String nickname;
                private String openid;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getOpenid() {
                    return openid;
                }

                public void setOpenid(String openid) {
                    this.openid = openid;
                }
            }
        }
    }
}
