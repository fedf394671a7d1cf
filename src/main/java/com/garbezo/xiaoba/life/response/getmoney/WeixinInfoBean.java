/*
 * Holds one WeChat withdrawal account, which is an id plus a nested card_info whose only value is
 * the account nickname.
 */
package com.garbezo.xiaoba.life.response.getmoney;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 提现到微信的账户
 */
public class WeixinInfoBean extends JavaBean {
    private String id;
    /**
     * Null until assigned, so getCard_info().getNickname() needs a null check on the wrapper
     * first.
     */
    private CardInfoBean card_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CardInfoBean getCard_info() {
        return card_info;
    }

    public static class CardInfoBean extends JavaBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
