package com.garbezo.xiaoba.life.home.bean;

/**
 * Holds a single string of hot search words, with no splitting or parsing of its contents.
 */
public class HotSelfSearchWordsBean {
    private String hot_search_words;

    public String getHot_search_words() {
        return hot_search_words;
    }

    public void setHot_search_words(String hot_search_words) {
        this.hot_search_words = hot_search_words;
    }
}
