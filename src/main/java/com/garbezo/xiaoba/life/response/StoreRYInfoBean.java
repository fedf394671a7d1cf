/*
 * Holds a store's chat service accounts and the goods being asked about. DataBean pairs the list
 * of accounts, each with a chat user id, name and avatar, with one GoodsBean. The GoodsBean gives
 * the title, market price, thumbnail and store id. The account fields have getters only, while the
 * goods fields can be set, so goods can also be filled locally.
 */
package com.garbezo.xiaoba.life.response;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 店铺的融云客服账号及咨询的商品
 */
public class StoreRYInfoBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * A list, so a store may have several accounts or none. It is null when the data lacks it.
         */
        private List<AccountsBean> accounts;
        private GoodsBean goods;

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class AccountsBean extends JavaBean {
            private String im_userid;
            private String im_username;
            private String im_avatar;

            public String getIm_userid() {
                return im_userid;
            }

            public String getIm_username() {
                return im_username;
            }

            public String getIm_avatar() {
                return im_avatar;
            }
        }

        public static class GoodsBean extends JavaBean {
            private String title;
            /**
             * The price is kept as text and must be parsed before any arithmetic.
             */
            private String marketprice;
            private String thumb;
            /**
             * The store id is kept as text; the setter lets it be filled without parsing.
             */
            private String storeid;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getStoreid() {
                return storeid;
            }

            public void setStoreid(String storeid) {
                this.storeid = storeid;
            }
        }
    }
}
