/*
 * Holds one after-sales (refund) list row. The top level carries the refund id, the order and
 * goods ids, the store id, a self-support flag and the refund status, and points to three nested
 * parts: StoreBean for the shop name, OrderBean for the order status, and OrdergoodsBean for the
 * bought line with its goods. Any nested part can be null, so a row is read top-down with a null
 * check at each step.
 */
package com.garbezo.xiaoba.life.response.order;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 售后（退款）列表项
 */
public class AftermarketListBean extends JavaBean {
    private String id; // 退款id
    private String orderid;
    private String goodsid;
    private String storeid;
    private String is_self_support;
    /**
     * refundstatus has a getter only, unlike the order status in OrderBean, which has a setter.
     */
    private String refundstatus; // 退款状态
    private StoreBean store;
    private OrderBean order;
    private OrdergoodsBean ordergoods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(String is_self_support) {
        this.is_self_support = is_self_support;
    }

    public String getRefundstatus() {
        return refundstatus;
    }

    public StoreBean getStore() {
        return store;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OrdergoodsBean getOrdergoods() {
        return ordergoods;
    }

    /**
     * StoreBean, OrderBean and OrdergoodsBean are nested in this class and are distinct from
     * same-named types in GoodsOrderDetailResponse, so imports must name the right outer class.
     */
    public static class StoreBean extends JavaBean {
        private String id;
        private String storename;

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
    }

    public static class OrderBean extends JavaBean {
        /**
         * status is the order's own status string, separate from the refundstatus field at the top
         * level.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class OrdergoodsBean extends JavaBean {
        /**
         * thumb here belongs to the bought line, and GoodsBean has its own thumb; the two are
         * separate fields, either may be null, and no fallback between them happens here.
         */
        private String thumb;
        /**
         * price and total are strings; any arithmetic on them needs parsing first, and BigDecimal
         * avoids rounding drift, e.g. new BigDecimal("9.90").
         */
        private String price;
        private String total;
        private String optionname;
        private GoodsBean goods;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOptionname() {
            return optionname;
        }

        public void setOptionname(String optionname) {
            this.optionname = optionname;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class GoodsBean extends JavaBean {
            private String title;
            private String thumb;
            /**
             * marketprice is a separate string from the line price above; no relation between the
             * two is enforced here.
             */
            private String marketprice;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }
        }
    }
}
