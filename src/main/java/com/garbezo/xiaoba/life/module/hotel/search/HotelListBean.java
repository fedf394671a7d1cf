/*
 * A getter/setter data holder for one hotel in the search results, read by HotelListAdapter.
 * Coordinates are kept as strings. Distance is a double whose 0 value makes the adapter compute
 * the distance itself. LowRate is a string whose "0" value adds a fully-booked tag. HotelFlags is
 * typed Object because the adapter accepts either a String or a List there.
 */
package com.garbezo.xiaoba.life.module.hotel.search;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class HotelListBean extends JavaBean {

    private String HotelId;
    /**
     * Shown as-is as the price; the exact value "0" makes the adapter add the fully-booked tag.
     */
    private String LowRate;
    /**
     * 0 means not supplied; the adapter divides this value by 1000 and shows it with a KM suffix.
     */
    private double Distance;
    private String HotelName;
    private float StarRate;
    /**
     * This is the value the adapter feeds to the row's RatingBar.
     */
    private float Category;
    /**
     * These coordinate strings, together with Longitude, are passed straight to
     * LocationUtils.calculateDistance.
     */
    private String Latitude;
    private String Longitude;
    private String ThumbNailUrl;
    private String ReviewCount;
    private String ReviewScore;
    /**
     * Either a comma-joined String or a List; the adapter converts each List element with
     * toString.
     */
    private Object HotelFlags;

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String HotelId) {
        this.HotelId = HotelId;
    }

    public String getLowRate() {
        return LowRate;
    }

    public void setLowRate(String LowRate) {
        this.LowRate = LowRate;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double Distance) {
        this.Distance = Distance;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String HotelName) {
        this.HotelName = HotelName;
    }

    public float getStarRate() {
        return StarRate;
    }

    public void setStarRate(float StarRate) {
        this.StarRate = StarRate;
    }

    public float getCategory() {
        return Category;
    }

    public void setCategory(float Category) {
        this.Category = Category;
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

    public void setThumbNailUrl(String ThumbNailUrl) {
        this.ThumbNailUrl = ThumbNailUrl;
    }

    public String getReviewCount() {
        return ReviewCount;
    }

    public void setReviewCount(String ReviewCount) {
        this.ReviewCount = ReviewCount;
    }

    public String getReviewScore() {
        return ReviewScore;
    }

    public void setReviewScore(String ReviewScore) {
        this.ReviewScore = ReviewScore;
    }

    public Object getHotelFlags() {
        return HotelFlags;
    }

    public void setHotelFlags(Object HotelFlags) {
        this.HotelFlags = HotelFlags;
    }
}
