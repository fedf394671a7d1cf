/*
 * One routing rule parsed by DnsResolver: a pattern, a service rate, and RuleGroup entries with a
 * group index, a weight and a split count.
 */
package com.qiniu.miku.delivery.dns;

import java.util.ArrayList;

/**
 * 路由规则
 *
 */
public final class DnsRule {

    String pattern;
    float serviceRate;
    ArrayList groups;

    public static final class RuleGroup {
        int groupIndex;
        int weight;
        int splitN;
    }
}
