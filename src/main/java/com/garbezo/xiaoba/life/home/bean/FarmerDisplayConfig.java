/*
 * Plain data holder for one goods entry: fourteen Integer fields and twenty-five String fields,
 * each with a getter that returns the stored value and a setter that overwrites it. No method
 * reads a second field, validates, converts or copies, so every consistency rule about prices,
 * dates or flags falls to the code that fills or reads the object. The snake_case names are the
 * only link to any outside key names, so renaming a field or accessor breaks a name-matching
 * mapper.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 农帮显示的配置
 */
public class FarmerDisplayConfig {

    /**
     * Integer fields are boxed, so each is null until set; unboxing one into an int, as in int id
     * = getId(), throws NullPointerException when it was never filled.
     */
    private Integer id;
    private Integer activity_main_id;
    private Integer discount;
    private Integer goods_type;
    private Integer inventory;
    /**
     * is_new is an Integer while the other is_ flags below are Strings, so a check such as is_new
     * == 1 and "1".equals(is_point_goods) must each match the stored type.
     */
    private Integer is_new;
    private Integer sales_volume;
    private Integer score;
    private Integer score_times;
    private Integer second_category;
    private Integer shop_id;
    private Integer shop_sort;
    private Integer third_category;
    private Integer top_category;
    /**
     * Prices are kept as Strings, so no arithmetic or comparison happens here; a caller must parse
     * them and handle null or a non-numeric value itself.
     */
    private String activity_min_price;
    private String activity_max_price;
    /**
     * Discount start and end times are Strings with no parsing and no check that the start comes
     * before the end.
     */
    private String discount_end_time;
    private String discount_start_time;
    /**
     * has_buy, is_point_goods and is_typ_goods are Strings rather than booleans, so a caller has
     * to compare against an exact text value.
     */
    private String has_buy;
    private String is_point_goods;
    private String is_typ_goods;
    private String last_approve_time;
    private String name;
    /**
     * The three postage fields are set independently; nothing keeps postage, postage_free and
     * postage_mode consistent with each other.
     */
    private String postage;
    private String postage_free;
    private String postage_mode;
    private String requirements;
    private String return_credits;
    private String sale_price;
    private String self_id;
    private String ship_city;
    private String ship_province;
    private String shop_name;
    private String short_name;
    private String strikeout_price;
    private String tag_icon;
    private String tag_id;
    private String thumb;
    private String updated_at;

    /**
     * Returns the stored reference as is, which may be null.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getActivity_main_id() {
        return activity_main_id;
    }

    public void setActivity_main_id(Integer activity_main_id) {
        this.activity_main_id = activity_main_id;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(Integer goods_type) {
        this.goods_type = goods_type;
    }

    public Integer getInventory() {
        return inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public Integer getIs_new() {
        return is_new;
    }

    public void setIs_new(Integer is_new) {
        this.is_new = is_new;
    }

    public Integer getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(Integer sales_volume) {
        this.sales_volume = sales_volume;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getScore_times() {
        return score_times;
    }

    public void setScore_times(Integer score_times) {
        this.score_times = score_times;
    }

    public Integer getSecond_category() {
        return second_category;
    }

    public void setSecond_category(Integer second_category) {
        this.second_category = second_category;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public Integer getShop_sort() {
        return shop_sort;
    }

    public void setShop_sort(Integer shop_sort) {
        this.shop_sort = shop_sort;
    }

    public Integer getThird_category() {
        return third_category;
    }

    public void setThird_category(Integer third_category) {
        this.third_category = third_category;
    }

    public Integer getTop_category() {
        return top_category;
    }

    public void setTop_category(Integer top_category) {
        this.top_category = top_category;
    }

    public String getActivity_min_price() {
        return activity_min_price;
    }

    /**
     * Setting a minimum does not compare it with activity_max_price; a minimum above the maximum
     * is stored without complaint.
     */
    public void setActivity_min_price(String activity_min_price) {
        this.activity_min_price = activity_min_price;
    }

    public String getActivity_max_price() {
        return activity_max_price;
    }

    public void setActivity_max_price(String activity_max_price) {
        this.activity_max_price = activity_max_price;
    }

    public String getDiscount_end_time() {
        return discount_end_time;
    }

    /**
     * Accepts any string, including null or empty, without checking its format.
     */
    public void setDiscount_end_time(String discount_end_time) {
        this.discount_end_time = discount_end_time;
    }

    public String getDiscount_start_time() {
        return discount_start_time;
    }

    public void setDiscount_start_time(String discount_start_time) {
        this.discount_start_time = discount_start_time;
    }

    public String getHas_buy() {
        return has_buy;
    }

    public void setHas_buy(String has_buy) {
        this.has_buy = has_buy;
    }

    public String getIs_point_goods() {
        return is_point_goods;
    }

    public void setIs_point_goods(String is_point_goods) {
        this.is_point_goods = is_point_goods;
    }

    public String getIs_typ_goods() {
        return is_typ_goods;
    }

    public void setIs_typ_goods(String is_typ_goods) {
        this.is_typ_goods = is_typ_goods;
    }

    public String getLast_approve_time() {
        return last_approve_time;
    }

    public void setLast_approve_time(String last_approve_time) {
        this.last_approve_time = last_approve_time;
    }

    /**
     * name and short_name are separate values; setting one does not fill the other.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getPostage_free() {
        return postage_free;
    }

    public void setPostage_free(String postage_free) {
        this.postage_free = postage_free;
    }

    public String getPostage_mode() {
        return postage_mode;
    }

    public void setPostage_mode(String postage_mode) {
        this.postage_mode = postage_mode;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public String getReturn_credits() {
        return return_credits;
    }

    public void setReturn_credits(String return_credits) {
        this.return_credits = return_credits;
    }

    /**
     * sale_price and strikeout_price are unrelated here, so a struck-out price lower than the sale
     * price is not rejected.
     */
    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getSelf_id() {
        return self_id;
    }

    public void setSelf_id(String self_id) {
        this.self_id = self_id;
    }

    public String getShip_city() {
        return ship_city;
    }

    public void setShip_city(String ship_city) {
        this.ship_city = ship_city;
    }

    public String getShip_province() {
        return ship_province;
    }

    public void setShip_province(String ship_province) {
        this.ship_province = ship_province;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getStrikeout_price() {
        return strikeout_price;
    }

    public void setStrikeout_price(String strikeout_price) {
        this.strikeout_price = strikeout_price;
    }

    public String getTag_icon() {
        return tag_icon;
    }

    public void setTag_icon(String tag_icon) {
        this.tag_icon = tag_icon;
    }

    /**
     * tag_id is a String here, whereas HandpickListInfo holds its tag_id as an int, so the two
     * cannot be assigned to each other directly.
     */
    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Last setter; like every other setter it only overwrites the field and returns nothing.
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
