/*
 * Holds one search-history entry as a mutable string, set in the constructor and readable or
 * replaceable through the accessor pair.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.bean;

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
