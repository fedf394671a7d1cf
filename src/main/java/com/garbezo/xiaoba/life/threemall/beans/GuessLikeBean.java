/*
 * Holds one response of a recommended goods feed: the key words, then a page object with its cells
 * and the last page number. Each cell is either a goods item or an ad, told apart by its type. An
 * ad's content sits in type_object, whose single goods fields or data list carry what is shown.
 * Every field is read-only from outside except open, the one flag that code can change on a cell
 * after it is filled.
 */
package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * "Guess you like" goods: the key words the list was found by and one page of goods.
 */
public class GuessLikeBean {
    private String key_words;
    private GuessLikeList list;

    public String getKey_words() {
        return key_words;
    }

    public GuessLikeList getList() {
        return list;
    }

    /**
     * One page of goods and the number of the last page.
     */
    public static class GuessLikeList {
        /**
         * Kept as a string, so it must be parsed before it is compared with a page number.
         */
        private String last_page;
        private List<GuessLikeInfo> list;

        public String getLast_page() {
            return last_page;
        }

        public List<GuessLikeInfo> getList() {
            return list;
        }

        /**
         * One goods cell (type -1) or ad cell (type 1 or 2) of a goods feed.
         */
        public static class GuessLikeInfo {
            private String id;
            /**
             * Decides which fields matter: for -1 the goods_* fields, for 1 and 2 type_object.
             */
            private int type;
            /**
             * Nothing in this class sets it, so it stays null unless the parsed data provides it.
             */
            private TypeObject type_object;
            private String goods_id;
            private String goods_title;
            private String goods_img;
            /**
             * Prices, coupon, discount and credits below are strings as received and need parsing
             * before any sum or comparison.
             */
            private String goods_money;
            private String goods_original_money;
            private String coupon_amount;
            private String discounts_money;
            private String return_credits;
            private String volume;
            /**
             * An int code kept apart from type, which only tells goods from ads.
             */
            private int goods_type;
            /**
             * An int, not a boolean; its values are not checked here.
             */
            private int has_buy;
            private String short_name;
            private String search_id;
            /**
             * The only field with a setter. It starts false and changes only through setOpen.
             */
            private boolean open;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public TypeObject getType_object() {
                return type_object;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public String getGoods_original_money() {
                return goods_original_money;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public String getDiscounts_money() {
                return discounts_money;
            }

            public String getReturn_credits() {
                return return_credits;
            }

            public String getVolume() {
                return volume;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public int getHas_buy() {
                return has_buy;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getSearch_id() {
                return search_id;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            /**
             * What an ad cell shows: the goods area it leads to, with one goods item (type 1) or a
             * list of goods (type 2).
             */
            public static class TypeObject {
                private String area_id;
                private String area_title;
                private String description;
                private String goods_img;
                private String goods_title;
                private String goods_money;
                /**
                 * For a type 1 cell the single goods fields above are used instead, so this list
                 * may be empty or null there.
                 */
                private List<Ad2> data;

                public String getArea_id() {
                    return area_id;
                }

                public String getArea_title() {
                    return area_title;
                }

                public String getDescription() {
                    return description;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public String getGoods_money() {
                    return goods_money;
                }

                public List<Ad2> getData() {
                    return data;
                }

                /**
                 * One goods item of a type 2 ad cell.
                 */
                public static class Ad2 {
                    /**
                     * The same three fields as the single goods of TypeObject, repeated once per
                     * list entry.
                     */
                    private String goods_img;
                    private String goods_title;
                    private String goods_money;

                    public String getGoods_img() {
                        return goods_img;
                    }

                    public String getGoods_title() {
                        return goods_title;
                    }

                    public String getGoods_money() {
                        return goods_money;
                    }
                }
            }
        }
    }
}
