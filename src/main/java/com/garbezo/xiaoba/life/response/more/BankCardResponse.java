/*
 * Wraps the list of bound bank cards. The outer object holds a DataBean, whose bank list holds one
 * BankBean per card with an id and a nested CardInfoBeanX for bank name and card number. Each
 * level is a plain reference that stays null until set, so callers walk data, then bank, then
 * card_info, checking each step.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 已绑定的银行卡
 */
public class BankCardResponse extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        private List<BankBean> bank;

        /**
         * Returns the held list itself, not a copy, so edits by the caller change this object.
         */
        public List<BankBean> getBank() {
            return bank;
        }

        public static class BankBean extends JavaBean {
            private String id;
            private CardInfoBeanX card_info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public CardInfoBeanX getCard_info() {
                return card_info;
            }

            public static class CardInfoBeanX extends JavaBean {
                private String back_name; // 银行名称
                private String card_number;

                public String getBack_name() {
                    return back_name;
                }

                public String getCard_number() {
                    return card_number;
                }
            }
        }
    }
}
