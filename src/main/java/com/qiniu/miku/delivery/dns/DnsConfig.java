/*
 * Plain holder filled by DnsResolver.parseConfig; groups stays null when the reply carried only a
 * ttl.
 */
package com.qiniu.miku.delivery.dns;

import com.qiniu.miku.delivery.ByteOffset;

import java.util.ArrayList;

public final class DnsConfig {
    int ttl;
    String bucket;
    ArrayList groups;
    ArrayList rules;
    UrlRules cacheKey;
    ByteOffset mediaOptimization;
}
