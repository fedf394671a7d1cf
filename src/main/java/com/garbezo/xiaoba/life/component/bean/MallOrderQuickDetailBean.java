/*
 * Lists the goods of one order in DataBean, each with names, a specification, images, quantity,
 * sale price and a lose_efficacy flag. Quantity and price are strings, so totals require parsing
 * each entry.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

/**
 * The goods of a mall order, for its quick detail page.
 */
public class MallOrderQuickDetailBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String goods_detail;
            private List<String> goods_thumb;
            private String goods_name;
            private String specification_name;
            /**
             * lose_efficacy is a boxed Integer and can be null; assigning it to an int, or
             * comparing it with == against an int, unboxes it and throws NullPointerException when
             * it is null.
             */
            private Integer lose_efficacy;
            private String goods_type;
            private String goods_id;
            private String sku_image;
            /**
             * quantity and sale_price are strings. A line total for "2" and "9.90" is 2 × 9.90 =
             * 19.80 only after parsing both, and BigDecimal avoids the binary rounding a double
             * would bring.
             */
            private String quantity;
            private String sale_price;

            public String getGoods_detail() {
                return goods_detail;
            }

            public List<String> getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpecification_name() {
                return specification_name;
            }

            public Integer getLose_efficacy() {
                return lose_efficacy;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getSku_image() {
                return sku_image;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getSale_price() {
                return sale_price;
            }
        }
    }
}
