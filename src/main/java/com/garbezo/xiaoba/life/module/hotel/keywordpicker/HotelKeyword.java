package com.garbezo.xiaoba.life.module.hotel.keywordpicker;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * A hotel search keyword and the group it was picked from (行政区、热门商圈、热门品牌 ...).
 */
public class HotelKeyword extends JavaBean {
    private String name;
    private String type; // 分组，手动输入时为空

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public HotelKeyword(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
