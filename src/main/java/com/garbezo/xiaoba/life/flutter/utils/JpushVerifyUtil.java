/*
 * Returns true only when the JSON string has a non-empty m_content value that itself holds a
 * non-empty n_title, as read through JsonUtils.getJsonObject. Null or empty input returns false
 * without parsing.
 */
package com.garbezo.xiaoba.life.flutter.utils;

import com.garbezo.xiaoba.life.toolkit.JsonUtils;

public class JpushVerifyUtil {

    public static boolean isJpushMessage(String jsonString) {

        boolean isJpush = false;

        if (null == jsonString || jsonString.isEmpty()) {
            return isJpush;
        }

        //寻找顶层节点
        String topNode = "m_content";

        String result = JsonUtils.getJsonObject(jsonString, topNode);
        if (null != result && !result.isEmpty()) {
            //尝试获取n_title内容  有则判定为有效信息

            result = JsonUtils.getJsonObject(result, "n_title");
            if(null != result && !result.isEmpty()){
                isJpush = true;
            }
        }
        return isJpush;
    }

}
