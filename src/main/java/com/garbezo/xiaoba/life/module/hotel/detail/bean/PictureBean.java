/*
 * Base type for hotel pictures: a watermark, a size type and a URL. PictureListAdapter reads only
 * getUrl, and its type bound admits this class and its subclasses.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class PictureBean extends JavaBean {

    private String WaterMark;
    /**
     * SizeType is an int, so unset reads as 0.
     */
    private int SizeType;
    private String Url;

    public String getWaterMark() {
        return WaterMark;
    }

    public void setWaterMark(String WaterMark) {
        this.WaterMark = WaterMark;
    }

    public int getSizeType() {
        return SizeType;
    }

    public void setSizeType(int SizeType) {
        this.SizeType = SizeType;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
