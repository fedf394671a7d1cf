/*
 * Converts between objects and JSON text, mostly through the Gson instance from GsonUtil, with one
 * lookup done through org.json and one through fastjson. Failures are caught and turned into null,
 * empty text or an empty list instead of being thrown to the caller.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Throws so that no instance can be created; every member is static.
     */
    protected JsonUtils() {
        throw new UnsupportedOperationException("You can't instantiate me");
    }

    public static String toJsonNoThrow(Object obj) {
        try {
            return toJson(obj);
        } catch (Throwable e) {
            // Reached only when a throwable escapes toJson, which already returns null for the
            // failures it catches itself.
            return "";
        }
    }

    public static String toJson(Object obj) {
        try {
            return GsonUtil.buildGson().toJson(obj);
        } catch (Throwable e) {
            Log.e("json error:", e.toString());
            return null;
        }
    }

    public static <T> T fromJsonNoThrow(String json, Class<T> t) {
        try {
            return fromJson(json, t);
        } catch (Throwable e) {
            return null;
        }
    }


    public static <T> T fromJson(String json, Class<T> t) {
        try {
            return GsonUtil.buildGson().fromJson(json, t);
        } catch (Exception e) {
            Log.e("json error:", e.toString());
            return null;
        }
    }




    public static <T> List<T> fromJsons(String json, Class<T> clazz) {
        try {
            List<T> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(json);
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    // optJSONObject gives null for an element that is not an object, so
                    // object.toString() then throws and the outer catch returns null for the whole
                    // call.
                    JSONObject object = array.optJSONObject(i);
                    T t = GsonUtil.buildGson().fromJson(object.toString(), clazz);
                    list.add(t);
                }
            } catch (JSONException e) {
                LogCatUtils.insert("json parse error: " + json, e);
            }
            return list;

        } catch (Throwable e) {
            LogCatUtils.insert("json error: " + json, e);
            return null;
        }
    }

    public static List<String> getJsonList(String jsonStr){

        List<String >  list =new ArrayList<>();
        com.alibaba.fastjson.JSONArray jsons = com.alibaba.fastjson.JSONArray.parseArray(jsonStr);
        for (int i = 0; i < jsons.size(); i++) {

            list.add(jsons.getString(i));
        }
        return list;
    }

    public  static String getJsonObject(String entityStr,String  key){
        try {
            JSONObject jsonObject = new JSONObject(entityStr);
            // getString throws when the key is missing, which sends control to the catch and a
            // null result; a non-string value comes back as its text form.
            String jsonObject1 = jsonObject.getString(key);

            return  jsonObject1;
        } catch (JSONException e) {
            e.printStackTrace();
        }

          return  null;
    }
}
