/*
 * Holds the hot search words as a plain list of strings at the top level, with no setters.
 */
package com.garbezo.xiaoba.life.attractionstickets.beans;

import java.util.List;

/**
 * The hot search words.
 */
public class SearchRecommendBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
