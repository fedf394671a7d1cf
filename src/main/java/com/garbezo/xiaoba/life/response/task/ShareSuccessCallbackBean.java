/*
 * Carries the reward given after sharing a product: an awarded flag, a credit amount and a ticket
 * value, all as text under data.
 */
package com.garbezo.xiaoba.life.response.task;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 分享商品成功后的奖励
 */
public class ShareSuccessCallbackBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * A text flag with a getter only. Putting the literal first in an equals call avoids a
         * NullPointerException when the flag is absent.
         */
        private String awarded; // 是否已发放奖励
        private String credit; // 奖励积分
        private String award_ticket; // 奖励券

        public String getAwarded() {
            return awarded;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getAward_ticket() {
            return award_ticket;
        }
    }
}
