/*
 * Holds one cart entry as the client uses it. It combines identity and display fields, the
 * quantity, numeric unit price and credit, option details, type and status codes, and a checked
 * flag for selection. Because count, price and credit are already numeric, totals can be computed
 * without parsing. isUnshelve turns the status code into a boolean.
 */
package com.garbezo.xiaoba.life.response.shopcar;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 购物车中的一件商品（由ShopCarBean.DataBean.GoodsBean转换而来，另带勾选状态）
 */
public class GoodsInfo extends JavaBean {
    private String id; // 商品id
    private String storeId;
    private String name;
    private String imageUrl;
    /**
     * Primitive int, 0 until set. A line amount is count times price, for example 3 * 9.9, which
     * in double arithmetic gives 29.700000000000003, so round before displaying it.
     */
    private int count; // 数量
    private double price; // 单价
    private double credit; // 积分
    /**
     * A String while count is an int, so checking a count against stock needs
     * Integer.parseInt(stock), which throws on non-numeric text.
     */
    private String stock; // 库存
    private String optionId; // 规格id
    private String optionName; // 规格名称
    /**
     * For example, spec ids 12 and 34 are stored as "12_34"; splitting on "_" gives the ids back.
     */
    private String specs; // 规格项id，以"_"连接
    private String optionStock; // 规格库存
    private String type; // "2": 积分商品
    private String status; // "0": 已下架
    private String is_self_support;
    /**
     * False for a new instance; only setChecked changes it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setOptionStock(String optionStock) {
        this.optionStock = optionStock;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(String is_self_support) {
        this.is_self_support = is_self_support;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 商品是否已下架（status为"0"）
     */
    public boolean isUnshelve() {
        // The literal comes first, so a null status yields false instead of throwing; an entry
        // with no status, or with status "1", is treated as still on sale.
        return "0".equals(status);
    }
}
