/*
 * Plain data holder for one goods entry in the live room shop list, with a getter and a setter for
 * each field and no logic or validation. Field names are in snake_case, and LiveRoomShopMode holds
 * a list of these entries. The prices, the integral bounds and is_point_goods are all declared as
 * floats.
 */
package com.garbezo.xiaoba.life.livestream.mvp.mode;

public class LiveRoomShopItemMode {
    //goods_type	商品类型(1商品2活动)
    //thumb 示例图
    //activity_min_price	最小价格
    //activity_max_price 	最大价格
    //inventory	库存
    //is_introduce	是否上品(0没有1有)
    //sort_num	排序
    private int  goods_type;
    private int id;
    private String name;
    private String thumb;
    private float activity_min_price;
    private float activity_max_price;
    private int inventory;
    private int is_introduce;
    private int sort_num;
    /**
     * Regular price bounds, kept separate from the activity_min_price and activity_max_price pair;
     * nothing in this class chooses between the two pairs.
     */
    private float min_price;
    private float max_price;
    /**
     * Lower and upper integral bounds, stored as floats in the same way as the prices.
     */
    private float integral_min;
    private float integral_max;
    /**
     * Declared as a float, so it is set and compared as a float value, and nothing in this class
     * limits it to particular values.
     */
    private float is_point_goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public float getActivity_min_price() {
        return activity_min_price;
    }

    public void setActivity_min_price(float activity_min_price) {
        this.activity_min_price = activity_min_price;
    }

    public float getActivity_max_price() {
        return activity_max_price;
    }

    public void setActivity_max_price(float activity_max_price) {
        this.activity_max_price = activity_max_price;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getIs_introduce() {
        return is_introduce;
    }

    public void setIs_introduce(int is_introduce) {
        this.is_introduce = is_introduce;
    }

    public int getSort_num() {
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public float getMin_price() {
        return min_price;
    }

    public void setMin_price(float min_price) {
        this.min_price = min_price;
    }

    public float getMax_price() {
        return max_price;
    }

    public void setMax_price(float max_price) {
        this.max_price = max_price;
    }

    public float getIntegral_min() {
        return integral_min;
    }

    public void setIntegral_min(float integral_min) {
        this.integral_min = integral_min;
    }

    public float getIntegral_max() {
        return integral_max;
    }

    public void setIntegral_max(float integral_max) {
        this.integral_max = integral_max;
    }

    public float getIs_point_goods() {
        return is_point_goods;
    }

    public void setIs_point_goods(float is_point_goods) {
        this.is_point_goods = is_point_goods;
    }

    /**
     * Prints only the fields from id through sort_num, so min_price, max_price, integral_min,
     * integral_max and is_point_goods do not appear in logs of this object.
     */
    @Override
    public String toString() {
        return "LiveRoomShopMode{" +
                "id=" + id +
                ", goods_type=" + goods_type +
                ", name='" + name + '\'' +
                ", thumb='" + thumb + '\'' +
                ", activity_min_price=" + activity_min_price +
                ", activity_max_price=" + activity_max_price +
                ", inventory=" + inventory +
                ", is_introduce=" + is_introduce +
                ", sort_num=" + sort_num +

                '}';
    }
}
