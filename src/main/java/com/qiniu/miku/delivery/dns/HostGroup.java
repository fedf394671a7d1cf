/*
 * Configuration holder for a weighted group of named targets, each with its own weight and host
 * list.
 */
package com.qiniu.miku.delivery.dns;

import java.util.ArrayList;

public final class HostGroup {
    int weight;
    ArrayList targets;

   //分组内域名
    public static final class WeightedTarget {
        String name;
        int weight;
        ArrayList hosts;
    }
}
