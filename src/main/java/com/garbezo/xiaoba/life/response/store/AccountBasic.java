/*
 * Holds the basic details of a shop application: shop kind, name, region codes with a readable
 * region name, street address and coordinates. Values go in and out through plain accessors. The
 * overridden key method ties every instance to the single BASIC key.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.SerializeBean;

/**
 * @description 申请店铺基本信息（店铺名称、所在地区、详细地址）
 */
public class AccountBasic extends SerializeBean {
    /**
     * A fixed key, distinct from the identity, business and user steps.
     */
    private static final String BASIC = "apply_shop_account_basic";

    /**
     * An int, so an instance that was never set reads 0, the online kind; 0 and 1 are the two
     * documented values.
     */
    private int type; // 店铺类型：0 线上店铺  1 线下店铺
    private String storename; // 店铺名称
    private String province; // 省编号
    private String city; // 市编号
    private String district; // 区县编号
    /**
     * Holds the three names in province, city, district order. Splitting "A B C" on single spaces
     * gives three parts, one for each code field above.
     */
    private String areaname; // 地区名称，"省 市 区"以空格分隔
    private String address; // 详细地址
    /**
     * Coordinates are kept as text, so callers parse them before any arithmetic.
     */
    private String lat; // 纬度
    private String lng; // 经度

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Returns the shared constant rather than any per-instance value, so all instances report the
     * same key.
     */
    @Override
    protected String getSerializeKey() {
        return BASIC;
    }
}
