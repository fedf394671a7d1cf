/*
 * Holds the hot search words as a plain list of strings.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotSearchWordsBean {
    private List<String> value;

    public List<String> getValue() {
        return value;
    }
}
