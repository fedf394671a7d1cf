/*
 * Maps the whole JSON string straight onto the given bean class with JsonUtils, with no CommonBean
 * step in between.
 */
package com.garbezo.xiaoba.life.servapi.parser;

import com.garbezo.xiaoba.life.bean.JavaBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

@Deprecated
public class JsonDefaultParser<T extends JavaBean> implements IJsonParser<T> {
    /**
     * Target class supplied at construction, needed because T is erased at runtime.
     */
    private Class<T> tClass;

    public JsonDefaultParser(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public T parseData(String json) {
        return JsonUtils.fromJson(json, tClass);
    }
}
