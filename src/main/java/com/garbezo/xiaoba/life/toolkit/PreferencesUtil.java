/*
 * Wraps the app's default SharedPreferences in a lazily created singleton that writes and reads
 * values by key. init must run with a context before any read or write, since the preferences
 * field starts null. saveParam and getParam both choose a storage method from the value's simple
 * class name. String, Integer, Boolean, Float and Long map to native SharedPreferences types;
 * anything else is Java-serialized and kept as a Base64 string that getObject reads back. isFirst,
 * setFirst, isLogin and setLogin are fixed-key shortcuts over these methods.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferencesUtils简单使用的封装
 */

public class PreferencesUtil {

    /**
     * Public and mutable, so code can also reach or replace the instance directly.
     */
    public static PreferencesUtil preferencesUtil;
    private SharedPreferences preferences;
    /**
     * Created on the first write and reused afterwards; saveParam and remove are synchronized so
     * two threads don't interleave changes on it.
     */
    private SharedPreferences.Editor editor;

    /**
     * Holds the object most recently deserialized by getObject.
     */
    private Object object; //反序列化的对象

    private PreferencesUtil() {

        preferences = null;
        editor = null;
    }

    /**
     * 获取对象
     */
    public static PreferencesUtil getInstance() {
        if (null == preferencesUtil) {
            synchronized (PreferencesUtil.class) {
                if (null == preferencesUtil) {
                    preferencesUtil = new PreferencesUtil();
                }
            }
        }
        return preferencesUtil;
    }

    /**
     * 初始化SharedPreferences
     *
     * @param context 上下文Context
     */
    public void init(Context context) {
        // Uses the application context so the singleton keeps no Activity alive.
        preferences = PreferenceManager.getDefaultSharedPreferences(context
                .getApplicationContext());
    }

    /**
     * 保存包含的所有类型的参数
     *
     * @param key   SharedPreferences存储的key
     * @param value 存储的值必须是SharedPreferences类型包含所有的类型
     */
    public synchronized void saveParam(String key, Object value) {
        if (null == editor) {
            editor = preferences.edit();
        }
        // Dispatch goes by simple class name, so a Double, for example, falls through to
        // serialization and is stored as a Base64 string rather than a float. A null value throws
        // NullPointerException here.
        String type = value.getClass().getSimpleName();

        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        } else {
            //判断是否实现了 Serializable接口
            if (!(value instanceof Serializable)) {
                throw new IllegalArgumentException(value.getClass().getName()
                        + " 必须实现Serializable接口!");
            }
            //序列化的对象
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos;
            try {
                oos = new ObjectOutputStream(baos);
                oos.writeObject(value);
                String wzLog = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                // Stored as a string under the same key, so getParam with a null or non-native
                // default reads it back through getObject.
                editor.putString(key, wzLog);
                Log.d(getClass().getSimpleName(), "save object success");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(getClass().getSimpleName(), "save object error");
                throw new IllegalArgumentException(value.getClass().getName()
                        + " could not be serialized", e);
            }
        }
        //提交设置
        editor.commit();
    }
    /**
     * 移除参数
     */
    public synchronized void remove(String key) {
        if (null == editor) {
            editor = preferences.edit();
        }
        editor.remove(key);
        //提交设置
        editor.commit();
    }

    /**
     * 获取参数
     *
     * @param key          SharedPreferences获取存储的值的key
     * @param defaultValue 值必须是SharedPreferences所包含的类型
     */
    public Object getParam(String key, Object defaultValue) {
        // A null default carries no type, so the key is read as a serialized object.
        if (defaultValue == null) {
            return getObject(key);
        }

        String type = defaultValue.getClass().getSimpleName();

        if ("String".equals(type)) {
            return preferences.getString(key, (String) defaultValue);
        } else if ("Integer".equals(type)) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(type)) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if ("Float".equals(type)) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(type)) {
            return preferences.getLong(key, (Long) defaultValue);
        }

        // For non-native default types, defaultValue is never returned; a missing or unreadable
        // key gives null.
        return getObject(key);
    }

    public boolean isFirst() {
        // True until setFirst stores a value.
        return (boolean) getParam("isFirst", true);
    }

    public void setFirst(Boolean isFirst) {
        saveParam("isFirst", isFirst);
    }

    public boolean isLogin() {
        // False until setLogin stores a value.
        return (boolean) getParam("isLogin", false);
    }

    public void setLogin(Boolean isLogin) {
        saveParam("isLogin", isLogin);
    }

    /**
     * 获得实体类
     */
    public Object getObject(String key) {
        // A missing key, or stored text that isn't a serialized object, makes the stream
        // constructor or readObject throw; the catch logs it and returns null.
        String wordBase64 = preferences.getString(key, "");
        // 将base64转换成inputStream
        byte[] base64 = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            ObjectInputStream bis = new ObjectInputStream(bais);
            object = bis.readObject();
            Log.d(getClass().getSimpleName(), "Get object success");
            return object;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Get object is error");
            return null;
        }
    }
}
