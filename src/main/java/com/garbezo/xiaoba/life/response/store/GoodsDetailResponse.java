/*
 * Carries a product's details for choosing a specification: the goods record, the spec groups with
 * their selectable items, and the priced combinations of those items. DataBean wraps the three
 * parts. Picking one item from each group and matching those ids against an option's id list finds
 * that option's stock, price and credit values. Numbers and flags arrive as strings, so checks
 * compare text such as "1" or "2".
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 商品详情（规格选择使用）
 */
public class GoodsDetailResponse extends JavaBean {

    /**
     * Groups the goods record, the spec groups and the spec combinations; each list stays null
     * until its setter is called.
     */
    public static class DataBean extends JavaBean {
        private GoodsBean goods;
        private List<SpecsBean> specs; // 规格分组
        private List<OptionsBean> options; // 规格组合

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public void setSpecs(List<SpecsBean> specs) {
            this.specs = specs;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Product-level values; prices, stock and limits are text and need parsing before any
         * arithmetic.
         */
        public static class GoodsBean extends JavaBean {
            private String thumb;
            /**
             * Compare as text: "2".equals(type) marks a credit item, while comparing it with the
             * Integer 2 never matches.
             */
            private String type; // "2": 积分商品
            private String total; // 库存
            /**
             * When this is "1", the specs and options lists describe the choices; no other value
             * is given a meaning here.
             */
            private String hasoption; // "1": 有规格
            /**
             * minprice and maxprice have getters only. Parse them before ordering: as text "9"
             * sorts after "10", while as numbers 9 is the lower price.
             */
            private String minprice;
            private String maxprice;
            private String marketprice;
            private String returncredit1;
            private String credit;
            /**
             * A purchase limit as text with a getter only; Integer.parseInt("3") gives 3 for
             * comparison with a chosen quantity.
             */
            private String maxbuy; // 限购数量
            private String status; // "0": 已下架

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getHasoption() {
                return hasoption;
            }

            public String getMinprice() {
                return minprice;
            }

            public String getMaxprice() {
                return maxprice;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getReturncredit1() {
                return returncredit1;
            }

            public void setReturncredit1(String returncredit1) {
                this.returncredit1 = returncredit1;
            }

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getMaxbuy() {
                return maxbuy;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * One specification group with its title and the items a buyer can pick within it.
         */
        public static class SpecsBean extends JavaBean {
            private String id;
            private String title;
            private List<ItemsBean> items;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One selectable value inside a group. Its id is what OptionsBean.specs lists, and
             * specid points back to the owning group's id.
             */
            public static class ItemsBean extends JavaBean {
                private String id;
                private String specid; // 所属规格分组id
                private String title;
                private String thumb;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSpecid() {
                    return specid;
                }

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
            }
        }

        /**
         * One combination of items with its own title, image, stock, price and credit values.
         */
        public static class OptionsBean extends JavaBean {
            private String id;
            private String title;
            private String thumb;
            private String stock;
            private String marketprice;
            private String returncredit1;
            private String credit;
            /**
             * Holds one item id per chosen group. With group A holding items "11" and "12" and
             * group B holding "21" and "22", the option listing "12" and "21" belongs to item 12
             * with item 21. Nothing here fixes the order of the ids, so match them as a set.
             */
            private List<String> specs; // 组合中各规格项的id

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getReturncredit1() {
                return returncredit1;
            }

            public void setReturncredit1(String returncredit1) {
                this.returncredit1 = returncredit1;
            }

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public List<String> getSpecs() {
                return specs;
            }

            public void setSpecs(List<String> specs) {
                this.specs = specs;
            }
        }
    }
}
