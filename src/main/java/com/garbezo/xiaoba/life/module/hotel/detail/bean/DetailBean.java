/*
 * Holds the hotel detail fields: name, address, phone, star category, coordinates, thumbnail,
 * features, amenities, traffic text and a nested review. Latitude and Longitude are strings, so
 * map code must parse them before use.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * The "Detail" part of the hotel detail reply.
 */
public class DetailBean extends JavaBean {
    private String HotelName;
    private String Address;
    private String Phone;
    /**
     * Category is an int, unlike the other fields, and reads 0 when it was never set.
     */
    private int Category; // 星级
    private String Latitude;
    private String Longitude;
    private String ThumbNailUrl;
    /**
     * Features holds HTML, so it needs an HTML-aware renderer rather than plain text display.
     */
    private String Features; // 酒店特色（html）
    /**
     * Splitting "" on commas yields one empty string, so check for an empty value before splitting
     * into single amenities.
     */
    private String GeneralAmenities; // 设施，逗号分隔
    private String Traffic; // 交通
    /**
     * getReview returns this field as it is, null when no review was set.
     */
    private ReviewBean Review; // 点评

    public String getHotelName() {
        return HotelName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getCategory() {
        return Category;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getThumbNailUrl() {
        return ThumbNailUrl;
    }

    public String getFeatures() {
        return Features;
    }

    public String getGeneralAmenities() {
        return GeneralAmenities;
    }

    public String getTraffic() {
        return Traffic;
    }

    public ReviewBean getReview() {
        return Review;
    }
}
