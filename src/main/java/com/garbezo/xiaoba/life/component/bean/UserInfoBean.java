package com.garbezo.xiaoba.life.component.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

/**
 * The logged-in member as the user detail reply gives it: account, profile, wallet ids, the member
 * info (share code ...), the team and level, and the bound third-party accounts.
 */
public class UserInfoBean extends JavaBean {

    /** Member id; 0 when not logged in. */
    private int id;
    /** Login name, the mobile number once bound. */
    private String username;
    private String nickname;
    /** Avatar url. */
    private String head_pic;
    /** Balance account id. */
    private int account_id;
    /** Red packet (micro coin) account id. */
    private int coin_id;
    /** Credits account id. */
    private int credits_id;
    /** 1 when the real-name authentication is done. */
    private int is_auth;
    /** Pay password (digest); empty when none is set. */
    private String traders_password;
    /** Registration time, yyyy-MM-dd HH:mm:ss. */
    private String created_at;
    private Infos infos;
    private MemberTeam member_team;
    private MemberLevel member_levels;
    private List<ThirdpartyBean> thirdparty;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getAccount_id() {
        return account_id;
    }

    public int getCoin_id() {
        return coin_id;
    }

    public int getCredits_id() {
        return credits_id;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public String getTraders_password() {
        return traders_password;
    }

    public void setTraders_password(String traders_password) {
        this.traders_password = traders_password;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Infos getInfos() {
        return infos;
    }

    public MemberTeam getMember_team() {
        return member_team;
    }

    public MemberLevel getMember_levels() {
        return member_levels;
    }

    public List<ThirdpartyBean> getThirdparty() {
        return thirdparty;
    }

    /**
     * The wechat member of a ThirdpartyBean as Gson leaves it (a map), as a WechatBean.
     */
    public static ThirdpartyBean.WechatBean convertType(LinkedTreeMap map) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(map), ThirdpartyBean.WechatBean.class);
    }

    /**
     * Member details.
     */
    public static class Infos {

        private int member_id;
        /** Invitation code for shared links. */
        private String share_code;
        /** Push alias of the member device. */
        private String jpush_alias;
        /** Where the member registered. */
        private String source;
        /** Avatar url. */
        private String head_pic;

        public int getMember_id() {
            return member_id;
        }

        public String getShare_code() {
            return share_code;
        }

        public String getJpush_alias() {
            return jpush_alias;
        }

        public String getSource() {
            return source;
        }

        public String getHead_pic() {
            return head_pic;
        }
    }

    /**
     * Team of the member: the member counts per level.
     */
    public static class MemberTeam {

        private int member_id;
        private int one;
        private int two;
        private int three;
        /** Merchants in the team. */
        private int marchant;

        public int getMember_id() {
            return member_id;
        }

        public int getOne() {
            return one;
        }

        public int getTwo() {
            return two;
        }

        public int getThree() {
            return three;
        }

        public int getMarchant() {
            return marchant;
        }
    }

    /**
     * Member level: its id and name.
     */
    public static class MemberLevel {

        private int level;
        private String name;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Bound third-party accounts.
     */
    public static class ThirdpartyBean {

        /** The wechat account; Gson leaves it as a map, read it with convertType. */
        private Object wechat;

        public Object getWechat() {
            return wechat;
        }

        /**
         * A bound wechat account.
         */
        public static class WechatBean {

            /** Union id. */
            private String user_id;
            private String openid;
            private String nickname;
            private String headimgurl;

            public String getUser_id() {
                return user_id;
            }

            public String getOpenid() {
                return openid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }
        }
    }
}
