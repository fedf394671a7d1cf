/*
 * Holds a watermark, a size type and a URL, the same three fields as PictureBean. AdvBean does not
 * extend PictureBean, so PictureListAdapter cannot list it.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

public class AdvBean extends JavaBean {

    private String WaterMark;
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
