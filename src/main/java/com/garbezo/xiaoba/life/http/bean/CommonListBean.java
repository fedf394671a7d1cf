/*
 * Parses a paged-list response envelope whose payload sits under data.list, keeping the header
 * fields and storing that array as raw JSON text. fromJson fills the header first and the list
 * last. The getDataAs methods convert the stored text later, and getDataAsList is the one that
 * matches a stored array. Parse errors are caught, so the caller always receives a bean.
 */
package com.garbezo.xiaoba.life.http.bean;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.bean.JavaBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonListBean extends JavaBean {

    public static final int NEED_TIPS = 1;
    public static final int NOT_TIPS = 0;
    public static final String HTML_REDIRECT = "HTML";
    public static final String APP_REDIRECT = "APP";
    public static final int INVALID = -1;
    public static final int SUCCESS = 0;

    /**
     * A bean never passed through fromJson keeps -1 here.
     */
    private int code = INVALID;
    private String message = "";
    private int prompt = NOT_TIPS;
    private String url_type = ""; // 可选值 HTML APP
    private String url = "";
    private String data = "";

    public static CommonListBean fromJson(String jsonString) {
        CommonListBean bean = new CommonListBean();

        try {
            JSONObject jObj = new JSONObject(jsonString);
            // No default is given, so optInt returns 0 when code is absent or not numeric.
            bean.setCode(jObj.optInt("code"));
            bean.setMessage(jObj.optString("message"));
            bean.setPrompt(jObj.optInt("prompt"));
            bean.setUrl_type(jObj.optString("url_type"));
            bean.setUrl(jObj.optString("url"));

            // Header fields are set before this line. If data or its list key is missing or of the
            // wrong type, the JSONException thrown here or below leaves those fields filled and
            // data empty.
            JSONObject dataObj = jObj.getJSONObject("data");

            // For {"data":{"list":[{"id":1}]}} the stored data becomes the text [{"id":1}].
            JSONArray dataArr = dataObj.getJSONArray("list");

            if (dataArr != null) {
                bean.setData(dataArr.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.d("wrap as response bean: " + bean.toJsonString());

        return bean;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
     * Integer 0 when data is null; otherwise every accessor parses the string again through
     * StringUtils.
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

        return Boolean.parseBoolean(data);
    }

    public <B> B getDataAsBean(Class<B> bClass) {
        if (data == null) {
            return null;
        }

        return JsonUtils.fromJson(data, bClass);
    }

    /**
     * Returns a fresh empty list when data is null; otherwise JsonUtils converts the stored array
     * text into items of bClass.
     */
    public <B> List<B> getDataAsList(Class<B> bClass) {
        if (data == null) {
            return new ArrayList<>();
        }

        return JsonUtils.fromJsons(data, bClass);
    }

    /**
     * Package-private, so only code in this package, such as fromJson, can replace the payload.
     */
    void setData(String data) {
        this.data = data;
    }

}
