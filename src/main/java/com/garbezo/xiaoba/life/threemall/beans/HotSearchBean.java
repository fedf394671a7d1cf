package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * The hot search words offered on the search page.
 */
public class HotSearchBean {
    private List<String> hot_words;

    public List<String> getHot_words() {
        return hot_words;
    }
}
