/*
 * Converts between payment-file group names and the string codes "10" to "50"; any other name maps
 * to "60", and any code outside "10" to "50", "60" included, maps back to 其他.
 */
package com.garbezo.xiaoba.life.payment.utils.citypicker.util;

/**
 * 缴费档案分组类型
 */
public class GroupTypeUtil {

    /**
     * A null name also falls through to "60".
     */
    public static String getGroupType(String groupName) {
        if ("我家".equals(groupName))
            return "10";
        if ("父母".equals(groupName))
            return "20";
        if ("房东".equals(groupName))
            return "30";
        if ("朋友".equals(groupName))
            return "40";
        if ("亲戚".equals(groupName))
            return "50";
        return "60";
    }

    public static String getGroupName(String groupType) {
        if ("10".equals(groupType))
            return "我家";
        if ("20".equals(groupType))
            return "父母";
        if ("30".equals(groupType))
            return "房东";
        if ("40".equals(groupType))
            return "朋友";
        if ("50".equals(groupType))
            return "亲戚";
        return "其他";
    }
}
