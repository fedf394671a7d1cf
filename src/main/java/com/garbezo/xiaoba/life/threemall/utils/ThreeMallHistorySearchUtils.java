/*
 * Keeps a most-recent-first list of search keywords as a JSON string in preferences. The key
 * carries the server environment prefix, so each environment keeps its own list. saveHistoryKey
 * moves a keyword to the front and getHistoryKeyList returns at most the first six.
 * clearHistoryList stores an empty string, which getHistoryKeyList reads as no history and answers
 * with a new empty list.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeMallHistorySearchUtils {
    private static final String THREE_MALL_HISTORY_KEY_LIST = ServerUrl.getEnvPrefix() + "three_mall_history_key_list";
    public static List<String> getHistoryKeyList(){
        String history = (String) PreferencesUtil.getInstance().getParam(THREE_MALL_HISTORY_KEY_LIST, "");
        if (!TextUtils.isEmpty(history)) {
            List<String> list = JsonUtils.getJsonList(history);
            List<String> finalList = null;
            // Only reading is capped, so the stored list keeps growing, and subList returns a view
            // backed by the parsed list. Example: nine stored keys give the first six.
            if (list.size() >= 6) {
                finalList = list.subList(0, 6);

            } else {
                finalList = list;
            }
            return finalList;
        }else {
            return new ArrayList<>();
        }
    }

    public static void saveHistoryKey(String keyWord) {
        String history = (String) PreferencesUtil.getInstance().getParam(THREE_MALL_HISTORY_KEY_LIST, "");
        List<String> mSearchHistoryList;
        if (!TextUtils.isEmpty(history)) {
            mSearchHistoryList = JsonUtils.getJsonList(history);
            // remove drops the first equal entry, so a repeated keyword moves to the front instead
            // of appearing twice. Example: saving a into [b, a, c] gives [a, b, c].
            mSearchHistoryList.remove(keyWord);
            mSearchHistoryList.add(0, keyWord);
        } else {
            mSearchHistoryList = new ArrayList<>();
            mSearchHistoryList.add(keyWord);
        }
        String historyKeys = JsonUtils.toJson(mSearchHistoryList);
        PreferencesUtil.getInstance().saveParam(THREE_MALL_HISTORY_KEY_LIST, historyKeys);
    }

    public static void clearHistoryList(){
        PreferencesUtil.getInstance().saveParam(THREE_MALL_HISTORY_KEY_LIST,"");
    }
}
