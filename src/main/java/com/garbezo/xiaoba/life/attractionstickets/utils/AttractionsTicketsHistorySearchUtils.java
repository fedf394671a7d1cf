/*
 * Keeps a list of recent attraction-ticket search keywords as one JSON string in preferences,
 * under an environment-prefixed key. Saving moves a keyword to the front and drops any earlier
 * equal entry. Reading returns at most six entries. Clearing stores an empty string, which reading
 * treats as no history.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AttractionsTicketsHistorySearchUtils {

    /**
     * The environment prefix keeps histories of different server environments apart.
     */
    private static final String ATTRACTIONS_TICKETS_HISTORY_KEY_LIST = ServerUrl.getEnvPrefix() + "attractions_tickets_history_key_list"; //历史搜索列表
    private static final int SEARCH_KEY_MAX_NUM = 6; //关键词最大数
    
    //获取历史搜索列表
    public static List<String> getHistoryKeyList() {
        String historyListStr = (String) PreferencesUtil.getInstance().getParam(ATTRACTIONS_TICKETS_HISTORY_KEY_LIST, "");
        if (!TextUtils.isEmpty(historyListStr)) {
            List<String> historyList = JsonUtils.getJsonList(historyListStr);
            // The six-entry cap is applied only when reading, so the stored list may hold more
            // entries; with ten stored, the first six are returned.
            if(historyList.size() >= SEARCH_KEY_MAX_NUM) {
                historyList =  historyList.subList(0,SEARCH_KEY_MAX_NUM);
            }
            return historyList;
        } else {
            return new ArrayList<String>();
        }
    }

    //保存历史关键词
    public static void saveHistoryKey(String keyWord) {
        String historyListStr = (String) PreferencesUtil.getInstance().getParam(ATTRACTIONS_TICKETS_HISTORY_KEY_LIST, "");
        List<String> historyList;
        if (!TextUtils.isEmpty(historyListStr)) {
            historyList= JsonUtils.getJsonList(historyListStr);
            // Removing first keeps each keyword once, so saving "a" onto ["b","a"] gives
            // ["a","b"].
            historyList.remove(keyWord); //移除相同关键词
            historyList.add(0, keyWord); //添加到首位
        } else {
            historyList = new ArrayList<>();
            historyList.add(keyWord);
        }

        historyListStr = JsonUtils.toJson(historyList);
        PreferencesUtil.getInstance().saveParam(ATTRACTIONS_TICKETS_HISTORY_KEY_LIST, historyListStr);
    }

    //清除缓存列表
    public static void clearHistoryList() {
        PreferencesUtil.getInstance().saveParam(ATTRACTIONS_TICKETS_HISTORY_KEY_LIST, "");    
    }
}
