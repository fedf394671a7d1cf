/*
 * Parses a server response envelope into header fields (code, message, prompt, redirect type and
 * url) plus a payload kept as raw text, and converts that payload on demand. fromJson fills a
 * bean, and the getDataAs methods reread the stored data string on every call. A caller picks the
 * conversion that matches what it expects in the payload. Malformed input never throws out of
 * fromJson; the bean keeps its defaults instead.
 */
package com.garbezo.xiaoba.life.http.bean;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.bean.JavaBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonBean extends JavaBean {

    public static final int NEED_TIPS = 1;
    public static final int NOT_TIPS = 0;
    public static final String HTML_REDIRECT = "HTML";
    public static final String APP_REDIRECT = "APP";
    public static final int INVALID = -1;
    public static final int SUCCESS = 0;
    public static final int OTHER_SUCCESS = 200;
    public static final int OTHER_AND_SUCCESS = 1;
    public static final int ERROR_400 = 400;
    public static final int ERROR_400012 = 400012;
    public static final int ERROR_200050 = 200050;
    public static final int ERROR_422 = 422;
    public static final int ERROR_LOCAL = 25011;
    public static final int ERROR_LOCAL_ONTHER = 247609;
    public static final int ERROR_LOCAL_UN_DRIVER = 10060;

    /**
     * Starts at INVALID so a bean whose input failed to parse reports -1 rather than 0, which is
     * SUCCESS.
     */
    private int code = INVALID;
    /**
     * Has no initial value, so it stays null until fromJson runs; optString turns a numeric code
     * such as 0 into "0".
     */
    private String codeStr; // code 字符串字段
    private String message = "";
    private int prompt = NOT_TIPS;
    private String url_type = ""; // 可选值 HTML APP
    private String url = "";
    private String data = "";
    /**
     * Holds the whole raw input, but only once the JSONObject constructor has accepted it; on a
     * parse failure it stays empty.
     */
    private String json = ""; // json 缓存

    public static CommonBean fromJson(String jsonString) {
        CommonBean bean = new CommonBean();

        try {
            JSONObject jObj = new JSONObject(jsonString);
            // The explicit INVALID default covers a missing or non-numeric code.
            bean.setCode(jObj.optInt("code", INVALID));
            bean.setCodeStr(jObj.optString("code"));
            bean.setMessage(jObj.optString("message"));
            bean.setPrompt(jObj.optInt("prompt"));
            bean.setUrl_type(jObj.optString("url_type"));
            bean.setUrl(jObj.optString("url"));
            bean.setJson(jsonString);

            // opt keeps the payload as whatever JSON type it is. toString then writes an object or
            // array back as compact JSON text and a number such as 5 as "5". An absent key leaves
            // data as the empty string.
            Object jData = jObj.opt("data");
            if (jData != null) {
                bean.setData(jData.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bean;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPrompt() {
        return prompt;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataAsString() {
        if (data == null) {
            return "";
        }

        LogUtils.d("data as string: " + data);

        return data;
    }

    /**
     * Returns Integer 0 when data is null; otherwise each accessor of the returned Number parses
     * data again through StringUtils on every call.
     */
    public Number getDataAsNumber() {
        if (data == null) {
            return 0;
        }

        return new Number() {
            @Override
            public int intValue() {
                return StringUtils.strToInt(data);
            }

            @Override
            public long longValue() {
                return StringUtils.strToLong(data);
            }

            @Override
            public float floatValue() {
                return StringUtils.strToFloat(data);
            }

            @Override
            public double doubleValue() {
                return StringUtils.strToDouble(data);
            }
        };
    }

    public boolean getDataAsBoolean() {
        if (data == null) {
            return false;
        }

        // parseBoolean yields true only for "true" in any letter case, so "1" or the empty string
        // give false.
        return Boolean.parseBoolean(data);
    }

    public <B> B getDataAsBean(Class<B> bClass) {
        if (data == null) {
            return null;
        }

        return JsonUtils.fromJson(data, bClass);
    }

    public <B> List<B> getDataAsList(Class<B> bClass) {
        if (data == null) {
            return new ArrayList<>();
        }

        return JsonUtils.fromJsons(data, bClass);
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
