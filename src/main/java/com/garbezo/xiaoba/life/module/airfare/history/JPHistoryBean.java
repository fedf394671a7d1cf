/*
 * Records one airfare search for the history list: the text shown, the searched flight date as a
 * long, and the names and codes of the departure and arrival cities. Every field has both a getter
 * and a setter, so an entry can be built and read back field by field.
 */
package com.garbezo.xiaoba.life.module.airfare.history;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * 机票搜索历史（出发城市-到达城市）
 */
public class JPHistoryBean extends JavaBean {
    private String content; // 显示文字
    /**
     * This is a long, so it is 0 when never set, while the string fields stay null.
     */
    private long timestamp; // 搜索的航班日期
    private String fromCityName;
    private String toCityName;
    private String fromCityCode;
    private String toCityCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public void setFromCityCode(String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }
}
