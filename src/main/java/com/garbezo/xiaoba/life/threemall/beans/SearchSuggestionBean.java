package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * Search words suggested for what the user has typed so far.
 */
public class SearchSuggestionBean {
    private List<SearchThinkInfo> data;

    public List<SearchThinkInfo> getData() {
        return data;
    }

    /**
     * One suggested search word.
     */
    public static class SearchThinkInfo {
        private String kw;

        public String getKw() {
            return kw;
        }
    }
}
