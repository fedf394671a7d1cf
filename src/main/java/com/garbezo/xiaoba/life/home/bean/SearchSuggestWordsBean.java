/*
 * Holds the suggestions for a search input: a request id, a hot-search string and the list of
 * matching words.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 搜索输入的匹配词
 */
public class SearchSuggestWordsBean {
    private String request_id;
    /**
     * A single string, unlike getList(), which returns the matching words as a list.
     */
    private String hot_search_words;
    private List<String> list;

    public String getRequest_id() {
        return request_id;
    }

    public String getHot_search_words() {
        return hot_search_words;
    }

    public List<String> getList() {
        return list;
    }
}
