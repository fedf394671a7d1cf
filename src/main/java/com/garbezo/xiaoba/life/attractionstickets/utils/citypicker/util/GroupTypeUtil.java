/*
 * Converts between Chinese group names and two-digit group type codes in both directions. Five
 * names map to "10" through "50". getGroupType maps any other name, including null, to "60", and
 * getGroupName maps any other code, including null, to "其他".
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util;

public class GroupTypeUtil {
    /**
     * 根据分组名称获取分组类型
     *
     * @param groupName 分组名称
     * @return 分组类型
     */
    public static String getGroupType(String groupName) {
        if ("我家".equals(groupName)) { //1.我家
            return "10";
        } else if ("父母".equals(groupName)) { //2.父母
            return "20";
        } else if ("房东".equals(groupName)) { //3.房东
            return "30";
        } else if ("朋友".equals(groupName)) { //4.朋友
            return "40";
        } else if ("亲戚".equals(groupName)) { //5.亲戚
            return "50";
        } else { //6.其他
            // Because "60" maps back to "其他", an unknown name such as "同事" round-trips to "其他"
            // rather than to itself.
            return "60";
        }
    }

    /**
     * 根据分组类型获取分组名称
     *
     * @param groupType 分组类型
     * @return 分组名称
     */
    public static String getGroupName(String groupType) {
        if ("10".equals(groupType)) {
            return "我家";
        } else if ("20".equals(groupType)) {
            return "父母";
        } else if ("30".equals(groupType)) {
            return "房东";
        } else if ("40".equals(groupType)) {
            return "朋友";
        } else if ("50".equals(groupType)) {
            return "亲戚";
        } else {
            return "其他";
        }
    }
}
