/*
 * Final-field holder for one cached domain resolution: alias, groups, rules, urlRules and settings
 * come from a private configuration, hosts holds plain DNS selectors, and expiresAt is an
 * epoch-millisecond deadline.
 */
package com.qiniu.miku.delivery.dns;

import com.qiniu.miku.delivery.ByteOffset;

import java.util.List;

final class CacheEntry {
    final String alias;
    final List<DomainSelectors> groups;
    final List<DnsRule> rules;
    final UrlRules urlRules;
    final ByteOffset settings;
    final List<AddressSelector> hosts;
    /**
     * Compared with System.currentTimeMillis(); once passed, the entry is still served while a
     * refresh runs in the background.
     */
    final long expiresAt;

    CacheEntry(String alias,
               List<DomainSelectors> groups,
               List<DnsRule> rules,
               UrlRules urlRules,
               ByteOffset settings,
               List<AddressSelector> hosts,
               long expiresAt) {

        this.alias = alias;
        this.groups = groups;
        this.rules = rules;
        this.urlRules = urlRules;
        this.settings = settings;
        this.hosts = hosts;
        this.expiresAt = expiresAt;
    }
}
