/*
 * Stores CookieResulte records as fastjson text in the private SharedPreferences file
 * NetWorkCache, one entry per url, and reads them back by url. One shared instance comes from
 * getInstance. The constructor needs RxRetrofitApp.getApplication() to return a context.
 */
package com.garbezo.xiaoba.life.http.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.garbezo.xiaoba.life.greendao.bean.CookieResulte;
import com.garbezo.xiaoba.life.http.RxRetrofitApp;

public class CookieDbUtil {

    private Context context;

    private static CookieDbUtil db;


    SharedPreferences sharedPreferences;
    public CookieDbUtil() {
        context = RxRetrofitApp.getApplication();
        sharedPreferences = context.getSharedPreferences("NetWorkCache",Context.MODE_PRIVATE);

    }

    public static CookieDbUtil getInstance() {
        if (db == null) {
            synchronized (CookieDbUtil.class) {
                if (db == null) {
                    // Created lazily on the first call; the second null check under the lock stops
                    // two threads from both creating an instance.
                    db = new CookieDbUtil();
                }
            }
        }
        return db;
    }


    /**
     * 保存cookie
     *
     * @param info
     */
    public void saveCookie(CookieResulte info) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        // The url is the key, so saving a record for a url that is already stored replaces it;
        // updateCookie writes the same way.
        editor.putString(info.getUrl(), JSON.toJSONString(info));
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 修改cookie
     *
     * @param info
     */
    public void updateCookie(CookieResulte info) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(info.getUrl(), JSON.toJSONString(info));
            editor.apply();
        } catch (Exception e) {
            Log.i("CacheTest", e.toString());
        }
    }


    /**
     * 删除cookie
     *
     * @param info
     */
    public void deleteCookie(CookieResulte info) {

    }

    /**
     * 删除所有cookie
     */
    public void deleteAllCookie() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removes every key in the file, whatever wrote it.
            editor.clear();
            editor.apply();
        } catch (Exception e) {
            Log.e("CacheTest", e.toString());
        }

    }

    /**
     * 持久化成功后，通过queryCookieBy(String url)查询url
     * 如果存在，则直接获取，无需再次请求
     *
     * @param url 标志
     * @return
     */
    public CookieResulte queryCookieBy(String url) {
        String str = sharedPreferences.getString(url,"");
        // A url that was never saved reads as "", so the result is null rather than a record.
        return str.isEmpty() ? null : JSON.parseObject(str,CookieResulte.class);
    }

}
