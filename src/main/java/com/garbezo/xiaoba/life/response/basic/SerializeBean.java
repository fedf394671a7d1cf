/*
 * Persists a bean as one JSON string in a private SharedPreferences file: serialize writes it,
 * deserialize reads it back as the runtime class, and remove deletes it. All three find the entry
 * through getSerializeKey, so subclasses sharing the file need distinct keys.
 */
package com.garbezo.xiaoba.life.response.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.Md5Utils;

/**
 * @description 序列化bean父类
 */
public abstract class SerializeBean extends JavaBean{
    /**
     * Evaluated once at class initialisation, so a later change in Constants.getMid() does not
     * move the file.
     */
    private static final String SP_NAME = Constants.getMid() + "_xbsj_serialize";

    /**
     * Default key hashes the fully qualified class name, which gives each subclass its own entry.
     */
    protected String getSerializeKey() {
        return Md5Utils.toHashString(getClass().getName().getBytes());
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    public void serialize(Context context) {
        String prefKey = getSerializeKey();
        SharedPreferences pref = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String json = toJsonString();
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        pref.edit().putString(prefKey, json).apply();
    }
    public <T> T deserialize(Context context) {
        Class<?> aClass = getClass();
        String prefKey = getSerializeKey();
        SharedPreferences pref = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String json = pref.getString(prefKey, "");
        LogUtils.d(aClass.getSimpleName() +"---"+ prefKey + "-----"  + json);
        // An absent or empty entry gives null; otherwise Gson fills the fields of getClass()
        // directly, and the unchecked cast means a wrong T fails only where the caller uses the
        // result.
        return TextUtils.isEmpty(json) ? null : (T) new Gson().fromJson(json, aClass);
    }
    public void remove(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        pref.edit().remove(getSerializeKey()).apply();
    }
}
