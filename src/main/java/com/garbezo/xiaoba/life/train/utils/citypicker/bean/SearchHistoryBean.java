/*
 * Holds one city search history entry as a single mutable string, set by the constructor and
 * replaceable through the setter.
 */
package com.garbezo.xiaoba.life.train.utils.citypicker.bean;

/**
 * 城市搜索的历史记录实体
 */
public class SearchHistoryBean {

    private String searchHistoryItem;

    public SearchHistoryBean(String searchHistoryItem) {
        this.searchHistoryItem = searchHistoryItem;
    }

    public String getSearchHistoryItem() {
        return searchHistoryItem;
    }

    public void setSearchHistoryItem(String searchHistoryItem) {
        this.searchHistoryItem = searchHistoryItem;
    }
}
