/*
 * Configuration holder for URL rewriting: path rules tried in order and a query filter whose mode
 * CdnUrlResolver reads as none, all, include or exclude.
 */
package com.qiniu.miku.delivery.dns;

import java.util.ArrayList;

public final class UrlRules {
    QueryFilter queryFilter;
    ArrayList pathRules;

    //查询规则
    public static final class QueryFilter {
        String mode;
        ArrayList keys;

    }

    //路径匹配规则
    public static final class PathRule {
        String pattern; // 正则表达式
        String replacement; // 根据正则表达式匹配到的内容, 对URL的Path进行重写
    }

}
