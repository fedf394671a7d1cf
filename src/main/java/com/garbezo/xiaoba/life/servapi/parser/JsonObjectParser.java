/*
 * Parses a JSON string into one bean by reading it as a CommonBean and then converting it with
 * getDataAsBean to the class given at construction.
 */
package com.garbezo.xiaoba.life.servapi.parser;

import com.garbezo.xiaoba.life.bean.JavaBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;

@Deprecated
public class JsonObjectParser<T extends JavaBean> implements IJsonParser<T> {
    private Class<T> tClass;

    public JsonObjectParser(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public T parseData(String json) {
        CommonBean commonBean = CommonBean.fromJson(json);
        return commonBean.getDataAsBean(tClass);
    }
}
