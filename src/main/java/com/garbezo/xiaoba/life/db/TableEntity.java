/*
 * Shared superclass that makes entity subclasses serializable and prints them as JSON, subclass
 * fields included.
 */
package com.garbezo.xiaoba.life.db;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 数据库表实体的父类，可序列化，toString 用 GSON 输出 JSON。
 */
public class TableEntity implements Serializable {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
