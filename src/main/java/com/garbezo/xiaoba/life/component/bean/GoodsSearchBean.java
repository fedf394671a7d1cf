/*
 * Holds one page of goods search results: paging counters, a display Config, and a list of
 * GoodsSearchInfo entries, each of which can carry its own list of GoodsLabel items. None of the
 * four classes has any behaviour of its own. Every getter returns the stored field unchanged and
 * every setter overwrites it, so a new instance has null strings and lists and zero ints until
 * something fills them in. Nothing is validated or normalized, so the values are only as
 * consistent as whatever sets them, and callers must handle nulls and zeros themselves.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

public class GoodsSearchBean {

    /**
     * Both request strings are stored exactly as given. Nothing in this class parses or checks
     * them, so an absent value simply stays null.
     */
    private String ops_request_misc;
    private String request_id;
    private Config config;
    /**
     * The four paging ints are independent of each other and of list. Nothing checks that
     * current_page is at most last_page, or that the list holds no more than per_page entries.
     * Each defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int last_page;
    private int per_page;
    private int current_page;
    private int total;
    /**
     * Null until setList is called. getList returns the same List object that was set, not a copy,
     * so adding or removing entries through it changes this bean.
     */
    private List<GoodsSearchInfo> list;

    public String getOps_request_misc() {
        return ops_request_misc;
    }

    public void setOps_request_misc(String ops_request_misc) {
        this.ops_request_misc = ops_request_misc;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsSearchInfo> getList() {
        return list;
    }

    public void setList(List<GoodsSearchInfo> list) {
        this.list = list;
    }

    /**
     * Display settings for the result page. title and sub_title stay null and sort_rule stays 0
     * until set.
     */
    public static class Config{

        private String title;
        private int sort_rule;
        private String sub_title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSort_rule() {
            return sort_rule;
        }

        public void setSort_rule(int sort_rule) {
            this.sort_rule = sort_rule;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

    }

    /**
     * One goods entry of the result list. Prices and postage are Strings while ids, counts and
     * flags are ints, so any numeric work on a price must parse it first.
     */
    public static class GoodsSearchInfo{

        private String thumb;
        private int discount;
        /**
         * activity_min_price and activity_max_price are text, and comparing them as Strings goes
         * character by character. For example, "10.00" sorts before "9.00" even though it is
         * larger, so parse both before comparing.
         */
        private String activity_min_price;
        private int sales_volume;
        private int id;
        /**
         * This single label and label_name sit beside the labels list below. Nothing in the class
         * keeps them in step with that list's entries.
         */
        private String label;
        private String label_name;
        private int postage_mode;
        private String shop_name;
        private int is_typ_goods;
        private int activity_main_id;
        private String ship_city;
        /**
         * postage_free and postage_mode are ints held independently of the postage String. No code
         * here derives one from the others.
         */
        private int postage_free;
        private String activity_max_price;
        private String name;
        private int shop_id;
        private String postage;
        private String ship_province;
        private String tag_icon;
        /**
         * self_id is a String while id and shop_id are ints, so the three cannot be compared
         * without conversion.
         */
        private String self_id;
        private int tag_id;
        /**
         * Null until setLabels is called. The getter hands back the same List instance.
         */
        private List<GoodsLabel> labels;

        public List<GoodsLabel> getLabels() {
            return labels;
        }

        public void setLabels(List<GoodsLabel> labels) {
            this.labels = labels;
        }

        public int getIs_typ_goods() {
            return is_typ_goods;
        }

        public int getActivity_main_id() {
            return activity_main_id;
        }

        public void setActivity_main_id(int activity_main_id) {
            this.activity_main_id = activity_main_id;
        }

        public void setIs_typ_goods(int is_typ_goods) {
            this.is_typ_goods = is_typ_goods;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTag_icon() {
            return tag_icon;
        }

        public void setTag_icon(String tag_icon) {
            this.tag_icon = tag_icon;
        }

        public String getSelf_id() {
            return self_id;
        }

        public void setSelf_id(String self_id) {
            this.self_id = self_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShip_city() {
            return ship_city;
        }

        public void setShip_city(String ship_city) {
            this.ship_city = ship_city;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getActivity_max_price() {
            return activity_max_price;
        }

        public void setActivity_max_price(String activity_max_price) {
            this.activity_max_price = activity_max_price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivity_min_price() {
            return activity_min_price;
        }

        public void setActivity_min_price(String activity_min_price) {
            this.activity_min_price = activity_min_price;
        }

        public String getShip_province() {
            return ship_province;
        }

        public void setShip_province(String ship_province) {
            this.ship_province = ship_province;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(int sales_volume) {
            this.sales_volume = sales_volume;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public int getPostage_mode() {
            return postage_mode;
        }

        public void setPostage_mode(int postage_mode) {
            this.postage_mode = postage_mode;
        }

        public int getPostage_free() {
            return postage_free;
        }

        public void setPostage_free(int postage_free) {
            this.postage_free = postage_free;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

    }

    /**
     * A label entry with all three values as Strings, including label_id, unlike the int ids in
     * GoodsSearchInfo.
     */
    public static class GoodsLabel{

        private String label;
        private String label_id;
        private String label_name;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }

}
