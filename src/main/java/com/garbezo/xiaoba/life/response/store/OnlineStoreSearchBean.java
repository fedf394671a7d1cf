/*
 * Describes one online shop found by a search, with its id, name, logo, rating text and a short
 * list of its goods. Each goods entry repeats a shop id in storeid, which ties it back to a shop.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 线上店铺搜索结果（店铺及其部分商品）
 */
public class OnlineStoreSearchBean extends JavaBean {
    private String id;
    private String storename;
    private String logo;
    /**
     * The rating is kept as text, so parse it before numeric sorting; as strings, "9" sorts after
     * "10".
     */
    private String star;
    /**
     * Stays null until set, so a result with no goods needs a null check before iteration.
     */
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public static class GoodsBean extends JavaBean {
        private String id;
        private String storeid;
        private String thumb;
        /**
         * Sales count as text.
         */
        private String salesreal;
        /**
         * A text flag kept as a String, so compare it with equals against the expected text, not
         * with ==.
         */
        private String is_self_support;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSalesreal() {
            return salesreal;
        }

        public void setSalesreal(String salesreal) {
            this.salesreal = salesreal;
        }

        public String getIs_self_support() {
            return is_self_support;
        }

        public void setIs_self_support(String is_self_support) {
            this.is_self_support = is_self_support;
        }
    }
}
