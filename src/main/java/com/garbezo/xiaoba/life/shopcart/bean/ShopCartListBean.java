package com.garbezo.xiaoba.life.shopcart.bean;

import java.util.List;

/**
 * Shopping cart list reply: the stores of the cart, each with its goods, and the server's total.
 */
public class ShopCartListBean {

    public static class DataBean {

        /** Total price of the selected goods, as computed by the server. */
        private String cart_total;
        private List<ListBean> list;

        public String getCart_total() {
            return cart_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One store of the cart.
         */
        public static class ListBean {

            private String shop_id;
            private String shop_name;
            /** "1" open, "0" closed. */
            private String shop_status;
            /** Points given per unit of price paid in this store. */
            private double member_rebate_rate;
            private List<GoodsBean> goods;
            /** Local check state of the whole store, "1" or "0"; not sent by the server. */
            private transient String storeCheckedState;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_status() {
                return shop_status;
            }

            public double getMember_rebate_rate() {
                return member_rebate_rate;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public String getStoreCheckedState() {
                return storeCheckedState;
            }

            public void setStoreCheckedState(String storeCheckedState) {
                this.storeCheckedState = storeCheckedState;
            }

            /**
             * One cart line.
             */
            public static class GoodsBean {

                /** Cart line id. */
                private String id;
                private String goods_id;
                private String goods_name;
                private String sku_img;
                private String specification_name;
                private String sale_price;
                private String quantity;
                /** "1" selected, "0" not. */
                private String selected;
                /** "1" when the goods can no longer be bought, "0" otherwise. */
                private String is_failure;

                public String getId() {
                    return id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getSku_img() {
                    return sku_img;
                }

                public String getSpecification_name() {
                    return specification_name;
                }

                public String getSale_price() {
                    return sale_price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getSelected() {
                    return selected;
                }

                public void setSelected(String selected) {
                    this.selected = selected;
                }

                public String getIs_failure() {
                    return is_failure;
                }
            }
        }
    }
}
