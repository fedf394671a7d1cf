/*
 * Parses a JSON string into a list of beans of the class given at construction, reading the string
 * as a CommonBean first and then asking it for a list.
 */
package com.garbezo.xiaoba.life.servapi.parser;

import com.garbezo.xiaoba.life.bean.JavaBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;

import java.util.List;

@Deprecated
public class JsonArrayParser<T extends JavaBean> implements IJsonParser<List<T>> {
    /**
     * Element class handed to getDataAsList, kept as a field because T is erased at runtime.
     */
    private Class<T> tClass;

    public JsonArrayParser(Class<T> tClass) {
        this.tClass = tClass;
    }

    @Override
    public List<T> parseData(String json) {
        CommonBean commonBean = CommonBean.fromJson(json);
        return commonBean.getDataAsList(tClass);
    }
}
