/*
 * Converts group names to two-digit type codes and back. Any unrecognised name maps to "60" and
 * any unrecognised type to "其他", so "其他" round-trips through "60".
 */
package com.garbezo.xiaoba.life.train.utils.citypicker.util;

public class GroupTypeUtil {

    public static String getGroupType(String name) {
        // Calling equals on the literal lets a null name fall through to the default "60".
        if("我家".equals(name)){
            return "10";
        }else if ("父母".equals(name)){
            return "20";
        }else if ("房东".equals(name)){
            return "30";
        }else if ("朋友".equals(name)){
            return "40";
        }else if ("亲戚".equals(name)){
            return "50";
        }else {
            return "60";
        }
    }

    public static String getGroupName(String type){
        if("10".equals(type)){
            return "我家";
        }else if ("20".equals(type)){
            return "父母";
        }else if ("30".equals(type)){
            return "房东";
        }else if ("40".equals(type)){
            return "朋友";
        }else if ("50".equals(type)){
            return "亲戚";
        }else {
            return "其他";
        }
    }
}
