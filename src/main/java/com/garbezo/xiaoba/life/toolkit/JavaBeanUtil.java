package com.garbezo.xiaoba.life.toolkit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON objects to maps and maps to lists.
 */
public class JavaBeanUtil {

    /**
     * The members of a JSON object in their order, values as text; empty for bad JSON.
     */
    public static Map<String, String> getMapForJson(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static List<String> mapKeyToList(Map<String, String> map) {
        return new ArrayList<>(map.keySet());
    }

    public static List<String> mapValuesToList(Map<String, String> map) {
        return new ArrayList<>(map.values());
    }
}
