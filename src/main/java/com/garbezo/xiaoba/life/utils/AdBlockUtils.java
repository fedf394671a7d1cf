/*
 * Checks a URL against string-array resources: it is listed if its lowercased form contains any
 * lowercased entry. For example, an entry "Ad" matches a URL containing "/Download/", because "ad"
 * appears inside "download".
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;

import com.garbezo.xiaoba.life.R;

/**
 * 广告拦截器：按URL白名单/黑名单匹配
 */
public class AdBlockUtils {
    //注意比较的时候，需要全部转化成小写，然后比较
    public static boolean isInWhiteList(Context context,String url){
        boolean isInWhite = false;
        String[] urlWhiteList = context.getResources().getStringArray(R.array.UrlWhiteList);
        for(String white:urlWhiteList){
            if(url.toLowerCase().contains(white.toLowerCase())){
                isInWhite = true;
                break;
            }
        }
        return isInWhite;
    }

    public static boolean isInBlackList(Context context,String url){
        boolean isInBlackList = false;
        String[] urlBlackList = context.getResources().getStringArray(R.array.UrlBlackList);
        for(String black:urlBlackList){
            if(url.toLowerCase().contains(black.toLowerCase())){
                isInBlackList = true;
                break;
            }
        }
        return isInBlackList;
    }
}
